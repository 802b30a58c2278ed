/*
 * Gson model wrapping a nullable data object that holds a nullable token string.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetHutchgoTokenResponse(@SerializedName("data") val data: Data?): BaseAPIResponse(){
    data class Data(@SerializedName("token") val token: String?)
}
