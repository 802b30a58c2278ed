/*
 * Assembles body parameters and headers into a RequestHolder through chained calls, pulling
 * session values from Sessions. Request objects are flattened into the maps with Gson. Call build
 * last, because it adds the language id just before returning the holder.
 */
package com.zenleno.network.wwhk.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenleno.lang.Language;
import com.zenleno.preference.Sessions;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RequestBuilder {
    private final RequestHolder requestHolder;

    /**
     * The caller's map is stored as is, so later calls change that map, and no "v" entry is added.
     */
    public RequestBuilder(HashMap<String, Object> requestMap) {
        requestHolder = new RequestHolder(requestMap);
    }

    public RequestBuilder() {
        requestHolder = new RequestHolder(new HashMap<>());
        requestHolder.getRequestMap().put("v", Sessions.getInstance().getAppVersion());
    }

    public RequestBuilder addSession(){

        requestHolder.getRequestMap().put("accessToken", Sessions.getInstance().getAccessToken());
        requestHolder.getRequestMap().put("serialId", Sessions.getInstance().getSerialId());
        requestHolder.getRequestMap().put("userId", Sessions.getInstance().getUserId());
        return this;
    }

    public RequestBuilder addSessionTest(){

        requestHolder.getRequestMap().put("accessToken", Sessions.getInstance().getAccessToken()+"123");
        requestHolder.getRequestMap().put("serialId", Sessions.getInstance().getSerialId());
        requestHolder.getRequestMap().put("userId", Sessions.getInstance().getUserId());
        return this;
    }

    public RequestBuilder addTokenHeader() {

        requestHolder.getHeaderMap().put(RequestHolder.AUTH_TOKEN_KEY, "Bearer "+ Sessions.getInstance().getAccessToken());
        requestHolder.getHeaderMap().put(RequestHolder.AUTH_SERIAL_ID, Sessions.getInstance().getSerialId());
        return this;
    }

    /**
     * Add request to header map
     */
    public <T extends BaseRequest> RequestBuilder addHeaderRequest(T request) {

        Gson gson = new Gson();
        Type stringObjectMap = new TypeToken<Map<String, Object>>() {
        }.getType();
        // Serializing to JSON and parsing back turns each non-null field into an entry keyed by
        // its JSON name; Gson parses numbers as Double, so an int 5 arrives as 5.0.
        requestHolder.getHeaderMap().putAll(gson.fromJson(gson.toJson(request), stringObjectMap));
        return this;
    }

    /**
     * Add request to body map
     */
    public <T extends BaseRequest> RequestBuilder addRequest(T request) {
        Gson gson = new Gson();
        Type stringObjectMap = new TypeToken<Map<String, Object>>() {
        }.getType();
        // Entries overwrite earlier keys of the same name, including ones set by addSession.
        requestHolder.getRequestMap().putAll(gson.fromJson(gson.toJson(request), stringObjectMap));
        return this;
    }

    private RequestBuilder setLanguage() {
        // Only a language equal to Locale.ENGLISH sends "1"; any other value sends "2".
        requestHolder.getRequestMap().put("languageID",
                String.valueOf(Language.getInstance()
                        .getLanguage().equals(Locale.ENGLISH)?1:2));
        return this;
    }

    public RequestHolder build() {
        // Runs on every build, so it replaces any languageID set earlier.
        setLanguage();
        return requestHolder;
    }
}
