/*
 * Declares the single getEndPoint method through which each client reports its base address.
 */
package com.zenleno.network;

public interface ServiceImpl {
    String getEndPoint();
}
