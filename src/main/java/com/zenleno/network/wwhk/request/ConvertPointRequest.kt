/*
 * Sends the reward and green point amounts as strings under their JSON keys.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class ConvertPointRequest(@SerializedName("rewardPoint") var rewardPoint: String, @SerializedName("greenPoint") var greenPoint: String) : BaseRequest {
}
