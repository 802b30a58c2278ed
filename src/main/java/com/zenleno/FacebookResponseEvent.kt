/*
 * Pairs a Facebook info response with an integer error code.
 */
package com.zenleno

import com.zenleno.network.facebook.response.FacebookInfoResponse

class FacebookResponseEvent(val response: FacebookInfoResponse, val errorCode: Int)
