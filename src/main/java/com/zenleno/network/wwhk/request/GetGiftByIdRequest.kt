/*
 * Sends a gift id and a language id, both as strings, under the giftID and languageID keys.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class GetGiftByIdRequest(@SerializedName("giftID") val giftId: String,
                         @SerializedName("languageID") val languageId : String): BaseRequest {
}
