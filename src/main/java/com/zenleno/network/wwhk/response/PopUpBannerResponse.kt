/*
 * Maps the pop-up banner list reply; each Banner carries an id, optional title, description and
 * link, a required image, a display order, a banner type and a linked item id.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class PopUpBannerResponse : BaseAPIResponse() {

    /**
     * Starts as an empty list, so a reply without a data key still yields an empty list rather
     * than null.
     */
    @SerializedName("data")
    val data: List<Banner> = arrayListOf()

    class Banner(
            @SerializedName("id")
            val id: Int,
            @SerializedName("bannerTitle")
            val bannerTitle: String? = null,
            @SerializedName("bannerDescription")
            val bannerDescription: String? = null,
            @SerializedName("bannerImage")
            val bannerImage: String,
            @SerializedName("bannerLink")
            val bannerLink: String? = null,
            @SerializedName("displayOrder")
            val displayOrder: Int,
            @SerializedName("bannerType")
            val bannerType: Int,
            @SerializedName("linkItemId")
            val linkItemId: Int
    )
}
