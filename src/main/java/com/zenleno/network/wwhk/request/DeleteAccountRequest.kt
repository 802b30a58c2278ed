/*
 * Both fields are optional and default to null; Gson leaves nulls out of the JSON unless it is set
 * to serialize them.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DeleteAccountRequest(
        @SerializedName("languageID")
        var languageID: Int? = null,
        @SerializedName("reason")
        var reason: ArrayList<String>? = null
) : BaseRequest
