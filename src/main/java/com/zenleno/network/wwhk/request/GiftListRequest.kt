/*
 * Builds a gift list query with optional category and member level filters; the constructor's home
 * flag goes through the isHome setter to fill isHomePage.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class GiftListRequest(home: Boolean? = false) : BaseRequest {
    @SerializedName("categoryIDList")
    var categoryIDList: List<String>? = null

    @SerializedName("memberLevelID")
    var memberLevelID: String? = null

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

    /**
     * Declared after isHomePage so its null initializer cannot overwrite the "Y"/"N" value; a null
     * home throws at !!.
     */
    init {
        isHome = home!!
    }
}
