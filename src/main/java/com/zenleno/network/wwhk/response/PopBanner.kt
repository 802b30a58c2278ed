/*
 * Describes a pop-up banner with its image, text, button settings and an optional assigned gift,
 * mapped from JSON by Gson and passed between components as a Parcelable. The class is open, so
 * subclasses inherit this parcel layout.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class PopBanner(
    @SerializedName("bannerImage")
    val bannerImage: String,
    @SerializedName("bannerDescription")
    val bannerDescription: String,
    @SerializedName("giftStatus")
    val giftStatus: String,
    @SerializedName("bannerType")
    val bannerType: Int,
    @SerializedName("linkItemId")
    val linkItemId: Int,
    @SerializedName("bannerLink")
    val bannerLink: String?,
    @SerializedName("buttonText")
    val buttonText: String,
    @SerializedName("isShowBtn")
    val isShowBtn: Boolean,
    @SerializedName("isShowMbDialog")
    val isShowMbDialog: Boolean?,
    @SerializedName("assignedGift")
    val assignedGift: GiftListResponse.Gift?,
) : Parcelable {
    /**
     * Reads values in the order writeToParcel writes them. isShowBtn is cast to a non-null Boolean
     * because it is written from a non-null field, while isShowMbDialog keeps a null through
     * writeValue and readValue. readParcelable uses GiftListResponse's class loader to rebuild the
     * gift, or returns null when none was written.
     */
    constructor(source: Parcel) : this(
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString().toString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readParcelable<GiftListResponse.Gift>(GiftListResponse::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bannerImage)
        writeString(bannerDescription)
        writeString(giftStatus)
        writeInt(bannerType)
        writeInt(linkItemId)
        writeString(bannerLink)
        writeString(buttonText)
        writeValue(isShowBtn)
        writeValue(isShowMbDialog)
        // A null gift is allowed here; the parcel records its absence and readParcelable gives
        // null back.
        writeParcelable(assignedGift, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopBanner> = object : Parcelable.Creator<PopBanner> {
            override fun createFromParcel(source: Parcel): PopBanner = PopBanner(source)
            override fun newArray(size: Int): Array<PopBanner?> = arrayOfNulls(size)
        }
    }
}
