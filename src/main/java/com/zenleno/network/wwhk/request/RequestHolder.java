/*
 * Carries the body map and the header map that RequestBuilder fills.
 */
package com.zenleno.network.wwhk.request;

import java.util.HashMap;

public class RequestHolder {
    protected final static String AUTH_TOKEN_KEY = "Authorization";
    protected  final static String AUTH_SERIAL_ID = "serialId";

    private final HashMap<String, String> headerMap;
    /**
     * Shared with whoever passed it to the constructor; it is not copied.
     */
    private final HashMap<String, Object> requestMap;

    public RequestHolder(HashMap<String, Object> requestMap) {
        this.requestMap = requestMap;
        headerMap = new HashMap<>();
    }

    public HashMap<String, Object> getRequestMap() {
        return this.requestMap;
    }

    public HashMap<String, String> getHeaderMap() {
        return this.headerMap;
    }

    public String getAuthorization() {
        // String.valueOf turns a missing entry into the text "null", not a null reference.
        return String.valueOf(headerMap.get(AUTH_TOKEN_KEY));
    }

    public String getAuthSerialId() {
        return String.valueOf(headerMap.get(AUTH_SERIAL_ID));
    }
}
