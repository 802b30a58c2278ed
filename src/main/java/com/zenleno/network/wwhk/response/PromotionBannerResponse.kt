/*
 * Gson model for a promotion banner list response: the top-level data array is filled into
 * PromotionBanner objects, each holding banner text, image and link fields plus category data and
 * an optional customize tag. Gson sets fields by reflection, so properties with private setters or
 * val are still filled from JSON while other code can only read them. Properties with public
 * setters (itemId, itemName, bannerDrawableImage, bannerType, bannerCustomizeTag) can also be
 * assigned in code.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class PromotionBannerResponse : BaseAPIResponse() {

    @SerializedName("data")
    val data: List<PromotionBanner> = arrayListOf()

    class PromotionBanner {
        @SerializedName("id")
        var id: Int? = null
            private set

        @SerializedName("itemId")
        var itemId: Int? = null

        @SerializedName("itemName")
        var itemName: String? = null

        @SerializedName("bannerImage")
        var bannerImage: String? = null
            private set

        @SerializedName("bannerDrawableImage")
        var bannerDrawableImage: Int? = null

        @SerializedName("bannerLink")
        var bannerLink: String? = null
            private set

        @SerializedName("bannerType")
        var bannerType: Int? = null

        @SerializedName("bannerTitle")
        var bannerTitle: String? = null
            private set

        @SerializedName("bannerDescription")
        var bannerDescription: String? = null
            private set

        @SerializedName("bannerPrivacy")
        var bannerPrivacy: String? = null
            private set

        @SerializedName("bannerTNC")
        var bannerTNC: String? = null
            private set

        @SerializedName("bannerDisclaimer")
        var bannerDisclaimer: String? = null
            private set

        @SerializedName("hutchgoLoginUrl")
        var hutchgoLoginUrl: String? = null
            private set

        @SerializedName("bannerCategoryId")
        var bannerCategoryId: Int? = null
            private set

        // Non-null with an empty-string default, and as a val only deserialization can change it.
        @SerializedName("bannerCategoryName")
        val bannerCategoryName: String = ""

        // Gson maps the JSON string to the constant with the same name.
        @SerializedName("bannerCustomizeTag")
        var bannerCustomizeTag: CustomizeTag? = null
    }

    enum class CustomizeTag {
        LIGHTING_EFFECT
    }
}
