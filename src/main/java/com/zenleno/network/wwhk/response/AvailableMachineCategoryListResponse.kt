/*
 * Maps a "data" array of category entries, each with a nullable code and name and a status flag,
 * read from capitalized JSON keys.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class AvailableMachineCategoryListResponse(

    @SerializedName("data")
    val data: List<Category>

) : BaseAPIResponse() {

    class Category(

        @SerializedName("CategoryCode")
        var categoryCode: String?,

        @SerializedName("CategoryName")
        val categoryName: String?,

        @SerializedName("Status")
        val status: Boolean
    )
}
