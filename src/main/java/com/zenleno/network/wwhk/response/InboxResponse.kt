/*
 * Holds the inbox message list that Gson fills from the data key; data stays null when that key is
 * absent. Each Inbox starts with isRead false and empty strings, and Gson replaces these with any
 * values present in the JSON.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InboxResponse : BaseAPIResponse(), Parcelable {
    @SerializedName("data")
    var data: List<Inbox>? = null

    class Inbox {
        @SerializedName("isRead")
        var isRead: Boolean = false

        @SerializedName("id")
        var id: String? = ""

        @SerializedName("title")
        var title: String? = ""

        @SerializedName("titleTC")
        var titleTC: String? = ""

        @SerializedName("messageEN")
        var messageEN: String? = ""

        @SerializedName("messageTC")
        var messageTC: String? = ""

        @SerializedName("sendTime")
        var sendTime: String? = ""
    }
}
