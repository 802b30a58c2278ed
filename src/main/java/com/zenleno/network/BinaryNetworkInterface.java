/*
 * Callback contract for raw-body requests sent through APIClient.sendRequestForBinary. The
 * NetworkFeedBack lets the handler keep the loading dialog showing.
 */
package com.zenleno.network;

import okhttp3.ResponseBody;

public interface BinaryNetworkInterface<T> {

    void onSuccessResponse(ResponseBody responseBody, T tag, NetworkFeedBack networkFeedBack);

    void onFailureResponse(ResponseBody responseBody, T tag, NetworkFeedBack networkFeedBack);

    void onError(Throwable t, T tag, NetworkFeedBack networkFeedBack);
}
