/*
 * Empty marker type that RequestBuilder requires for objects it flattens into maps.
 */
package com.zenleno.network.wwhk.request;

public interface BaseRequest {

}
