/*
 * Maps a JSON response whose data array lists banners, each with a nullable image string and link.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class StampBannerResponse(
    @SerializedName("data")
    val data: List<Result>,
) : BaseAPIResponse() {
    class Result(
        @SerializedName("bannerImg")
        var bannerImg: String?,
        @SerializedName("bannerUrl")
        val bannerUrl: String?,
    )
}
