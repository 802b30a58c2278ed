/*
 * Wraps a Retrofit service built over one OkHttp client and routes its asynchronous calls to
 * NetworkInterface or BinaryNetworkInterface callbacks. Each send method enqueues the call and may
 * first show the shared loading dialog. It then calls onSuccessResponse, onFailureResponse or
 * onError, and the NetworkFeedBack it passes lets the callback keep the dialog up. sendRequest
 * judges success by the errcode in the body, sendRequestThroughQQ by HTTP status 200, and
 * sendRequestForBinary by a 2xx status with a body. Token-expired codes are broadcast as a
 * GlobalServerErrorEvent on EventBus.
 */
package com.zenleno.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenleno.BuildFlavor;
import com.zenleno.network.wwhk.response.BaseAPIResponse;
import com.zenleno.view.DialogState;
import com.zenleno.view.LoadingDialogInstance;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The class-level T is the Retrofit service interface. The generic send methods declare their own
 * T for the tag type, which shadows it.
 */
public class APIClient<T> {


    /**
     * Only errcode 0 counts as success in sendRequest.
     */
    private static final int ERROR_CODE_SUCCESS = 0;
    public static final String BACKEND_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String BACKEND_DATE_WEIXIN_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String QQ_HK_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    private final T service;
    private final Retrofit retrofit;

    /**
     * Builds the Retrofit instance once per client. The lenient Gson accepts loosely formed JSON,
     * and a TLS setup failure surfaces here as the RuntimeException thrown by
     * getUnsafeOkHttpClient.
     */
    public APIClient(Class<T> tClass, ServiceImpl serviceImpl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(serviceImpl.getEndPoint())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(getUnsafeOkHttpClient().build())
                .build();

        service = retrofit.create(tClass);
    }

    public T getService() {
        return service;
    }

    /**
     * Convenience overload that uses a null tag and the masking loading dialog.
     */
    public <V extends BaseAPIResponse>
    void sendRequestThroughQQ(Call<V> call, final NetworkInterface<V, String> callback) {
        sendRequestThroughQQ(call, callback, null, DialogState.MASK_LOADING);
    }


    /**
     * Success is decided only by HTTP status here, not by the body's errcode. A 200 carrying an
     * error errcode still reaches onSuccessResponse.
     */
    public <V extends BaseAPIResponse, T>
    void sendRequestThroughQQ(Call<V> call, final NetworkInterface<V, T> callback, final T tag, DialogState dialogState) {
        if (dialogState == DialogState.MASK_LOADING) {
            showDialog();
        }
        call.enqueue(new Callback<V>() {
            @Override
            public void onResponse(Call<V> call, Response<V> response) {
                // On a non-2xx response the body is null, so this logs the JSON text null.
                Log.d("response", new Gson().toJson(response.body()));
                NetworkFeedBack feedBack = new NetworkFeedBack();
                if (response.code() == 200) {
                    // requireNonNull throws if a 200 arrives with no body, and nothing in this
                    // method catches it.
                    callback.onSuccessResponse(Objects.requireNonNull(response.body()), tag, feedBack);
                } else {
                    // Starts as an empty response and is replaced only when an error body is
                    // present and parsed. The finally block passes whatever it holds to
                    // onFailureResponse.
                    BaseAPIResponse baseAPIResponse = new BaseAPIResponse();
                    try {

                        if (response.errorBody() != null) {
                            baseAPIResponse = (new Gson().fromJson(response.errorBody().string(), BaseAPIResponse.class));
                            Log.d("error", new Gson().toJson(baseAPIResponse));
                            // This error body is read through code and msg, unlike the errcode and
                            // errmsg used by sendRequest. The return does not skip the finally
                            // block, so the callback also gets onFailureResponse. It does skip the
                            // dialog dismissal below.
                            if (baseAPIResponse.getCode() == ErrorCode.ERROR_TOKEN_EXPIRED) {
                                EventBus.getDefault().post(new GlobalServerErrorEvent(baseAPIResponse.getCode(), baseAPIResponse.getMsg()));
                                return;
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            callback.onFailureResponse((V) baseAPIResponse, tag, feedBack);
                        } catch (ClassCastException e) {
                            // A callback typed to a response subclass can't take the plain
                            // BaseAPIResponse, so it gets the failure through onError.
                            callback.onError(e, tag, feedBack);
                        }
                    }


                }

                // The callback can set continueShowing on feedBack to keep the masking dialog up
                // after it returns.
                if (dialogState == DialogState.MASK_LOADING && !feedBack.isContinueShowing()) {
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<V> call, Throwable t) {
                NetworkFeedBack feedBack = new NetworkFeedBack();
                // Failures Retrofit reports here, such as connection errors, timeouts or body
                // conversion errors, all go to onError.
                callback.onError(t, tag, feedBack);
                if (dialogState == DialogState.MASK_LOADING && !feedBack.isContinueShowing()) {
                    dismissDialog();
                }
            }
        });
    }

    // No loading dialog; failures are ignored
    public <V extends BaseAPIResponse, T>
    void sendSimpleRequest(Call<V> call, final NetworkInterface<V, T> callback, final T tag) {
        call.enqueue(new Callback<V>() {
            @Override
            public void onResponse(Call<V> call, Response<V> response) {
                NetworkFeedBack feedBack = new NetworkFeedBack();
                // HTTP status is not checked. A null body, as on any non-2xx response, is
                // ignored.
                if (response.body() != null) {
                    callback.onSuccessResponse(response.body(), tag, feedBack);
                }
            }

            @Override
            public void onFailure(Call<V> call, Throwable t) {

            }
        });
    }

    /**
     * Same defaults as the two-argument sendRequestThroughQQ: null tag and the masking dialog.
     */
    public <V extends BaseAPIResponse>
    void sendRequest(Call<V> call, final NetworkInterface<V, String> callback) {
        sendRequest(call, callback, null, DialogState.MASK_LOADING);
    }


    /**
     * Success is judged by the body's errcode, not the HTTP status. Non-2xx responses have a null
     * body and are treated as failures.
     */
    public <V extends BaseAPIResponse, T>
    void sendRequest(Call<V> call, final NetworkInterface<V, T> callback, final T tag, DialogState dialogState) {
        // Logs the tag and request body as JSON before enqueuing. With a null tag the log tag
        // reads requestnull.
        Log.d("request" + new Gson().toJson(tag), new Gson().toJson(call.request().body()));

        if (dialogState == DialogState.MASK_LOADING) {
            showDialog();
        }

        call.enqueue(new Callback<V>() {
            @Override
            public void onResponse(Call<V> call, Response<V> response) {
                // Any exception in this block, including from callbacks, is reported through onError.
                try {
                    Log.d("response", new Gson().toJson(response.body()));
                    NetworkFeedBack feedBack = new NetworkFeedBack();
                    if (response.body() == null) {
                        // The callback receives a fresh, empty BaseAPIResponse as the failure
                        // payload.
                        callback.onFailureResponse((V) new BaseAPIResponse(), tag, feedBack);
                    } else if (response.body().getErrcode() == null || response.body().getErrcode() != ERROR_CODE_SUCCESS || response.body().getErrcode() == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                        BaseAPIResponse response1 = response.body();
                        // A token-expired errcode is broadcast to global listeners and the request
                        // callback is not called. This return also skips the dismissal, so a
                        // masked dialog is not dismissed here. The finally block still closes the
                        // error body.
                        if (response1.getErrcode() == ErrorCode.ERROR_TOKEN_EXPIRED) {
                            EventBus.getDefault().post(new GlobalServerErrorEvent(response1.getErrcode(), response1.getErrmsg()));
                            return;
                        }
                        callback.onFailureResponse(Objects.requireNonNull(response.body()), tag, feedBack);
                    } else {
                        callback.onSuccessResponse(Objects.requireNonNull(response.body()), tag, feedBack);
                    }
                    // Reached only when the callback returns normally. The feedBack it filled
                    // decides whether the dialog is dismissed.
                    if (dialogState == DialogState.MASK_LOADING && !feedBack.isContinueShowing()) {
                        dismissDialog();
                    }
                } catch (Exception e) {
                    // A fresh feedBack is used, so the dialog decision comes only from the onError
                    // handler even if an earlier callback asked to keep it showing.
                    NetworkFeedBack errorFeedBack = new NetworkFeedBack();
                    callback.onError(e, tag, errorFeedBack);
                    if (dialogState == DialogState.MASK_LOADING && !errorFeedBack.isContinueShowing()) {
                        dismissDialog();
                    }
                } finally {
                    // Closing the unread error body releases its connection.
                    if (response.errorBody() != null) {
                        response.errorBody().close();
                    }
                }
            }

            @Override
            public void onFailure(Call<V> call, Throwable t) {
                t.printStackTrace();
                Log.d("response", "onFailure  : " + t.getMessage());
                NetworkFeedBack feedBack = new NetworkFeedBack();
                callback.onError(t, tag, feedBack);
                if (dialogState == DialogState.MASK_LOADING && !feedBack.isContinueShowing()) {
                    dismissDialog();
                }
            }
        });
    }


    private void showDialog() {
        LoadingDialogInstance.getInstance().show();
    }

    private void dismissDialog() {
        LoadingDialogInstance.getInstance().dismiss();
    }


    /**
     * Returns a builder rather than a client, so callers can add settings. It uses the default
     * trust managers, one-minute read and connect timeouts, and a host allowlist on top of normal
     * hostname verification. Any setup exception is wrapped in a RuntimeException.
     */
    public OkHttpClient.Builder getUnsafeOkHttpClient() {

        try {
            SSLSocketFactory sslSocketFactory;
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // OkHttp takes the X509TrustManager together with the factory. The first trust manager
            // from the default factory is cast to that type.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            builder.readTimeout(1, TimeUnit.MINUTES);
            builder.connectTimeout(1, TimeUnit.MINUTES);
            // Only hosts listed in the build flavor are accepted
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Each entry is parsed as a full URL and only its host part is compared,
                    // ignoring case. An entry with a path or port therefore still matches on its
                    // host.
                    String[] hostNameVerifierList = BuildFlavor.hostNameVerifierList;
                    boolean result = false;
                    for (String host : hostNameVerifierList) {
                        if (hostname.equalsIgnoreCase(getHostName(host))) {
                            result = true;
                            break;
                        }
                    }
                    // Both checks must pass: a listed host whose certificate does not match the
                    // name is still rejected by the platform verifier.
                    return result && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses rawUrl with java.net.URL and returns its host. A malformed value is logged and yields
     * an empty host.
     */
    private String getHostName(String rawUrl) {
        try {
            URL url = new URL(rawUrl);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Success needs a 2xx status and a body. On failure the callback gets the body if there is
     * one, otherwise an empty body with no media type, so it never sees null. Error bodies are not
     * passed on.
     */
    public <T>
    void sendRequestForBinary(Call<ResponseBody> call, final BinaryNetworkInterface<T> callback, final T tag, DialogState dialogState) {
        if (dialogState == DialogState.MASK_LOADING) {
            showDialog();
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                NetworkFeedBack feedBack = new NetworkFeedBack();
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccessResponse(response.body(), tag, feedBack);
                } else {
                    ResponseBody responseBody = response.body() != null ? response.body() :
                            ResponseBody.create(null, "");
                    callback.onFailureResponse(responseBody, tag, feedBack);
                }
                if (dialogState == DialogState.MASK_LOADING && !feedBack.isContinueShowing()) {
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                NetworkFeedBack feedBack = new NetworkFeedBack();
                callback.onError(t, tag, feedBack);
                if (dialogState == DialogState.MASK_LOADING && !feedBack.isContinueShowing()) {
                    dismissDialog();
                }
            }
        });
    }
}
