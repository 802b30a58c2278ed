/*
 * Builds a gift banner query in which one home flag decides two derived fields: isHomePage becomes
 * "Y" or "N", and type becomes null on the home page or "A" elsewhere.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class GiftBannerRequest(
    home: Boolean? = false,
) : BaseRequest {

    // Setting isHome also keeps the "Y"/"N" isHomePage flag in sync
    @SerializedName("isHome")
    var isHome: Boolean = false
        set(value) {
            isHomePage = if (value) {
                "Y"
            } else {
                "N"
            }
            field = value
        }

    @SerializedName("isHomePage")
    var isHomePage: String? = null
    @SerializedName("type")
    var type: String? = null

    /**
     * Runs after the property initializers, so their null values cannot undo what the setter
     * wrote; a null home throws at !!.
     */
    init {
        isHome = home!!
        // Example: GiftBannerRequest() gives isHome false, isHomePage "N", type "A".
        type = if (isHome) {
            null
        } else {
            "A"
        }
    }
}
