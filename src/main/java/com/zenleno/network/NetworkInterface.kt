/*
 * Defines the request callback contract. Success and failure receive the parsed response and error
 * receives the throwable, each with the request's tag and a NetworkFeedBack.
 */
package com.zenleno.network

import com.zenleno.network.wwhk.response.BaseAPIResponse

interface NetworkInterface<in T : BaseAPIResponse, V> {
    fun onSuccessResponse(
        item: T,
        tag: V, feedBack: NetworkFeedBack,
    )

    fun onFailureResponse(
        item: T,
        tag: V, feedBack: NetworkFeedBack,
    )

    fun onError(
        t: Throwable, tag: V, feedBack: NetworkFeedBack,
    )
}
