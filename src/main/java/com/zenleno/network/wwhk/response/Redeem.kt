/*
 * Parcelable Gson model for one redemption record, holding the code, timestamps, status, gift
 * details and countdown data read from JSON so they can be passed between Android components
 * through a Parcel. The display helpers derive their answers from the data fields: isValid() uses
 * status and getType() uses which URL is present. The Parcel constructor and writeToParcel must
 * keep the same field order. CREATOR lets Parcel rebuild both single items and typed lists of
 * them.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Redeem(
    @SerializedName("redemptionID")
    val redemptionID: Int? = null,

    @SerializedName("redemptionCode")
    val redemptionCode: String? = "",

    @SerializedName("pictureURL")
    val pictureURL: String? = null,

    @SerializedName("displayURL")
    val displayURL: String? = null,

    @SerializedName("createTime")
    val createTime: String? = null,

    @SerializedName("overdueTime")
    val overdueTime: String? = null,

    @SerializedName("usedTime")
    val usedTime: String? = null,

    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("giftID")
    val giftID: String? = null,

    @SerializedName("giftPictureURL")
    val giftPictureURL: String? = null,

    @SerializedName("giftName")
    val giftName: String? = null,

    @SerializedName("giftDescription")
    val giftDescription: String? = null,

    @SerializedName("giftTNC")
    val giftTNC: String? = null,

    @SerializedName("quantity")
    val quantity: Int? = null,

    @SerializedName("isCountDown")
    val isCountDown: Boolean? = null,

    @SerializedName("msgContent")
    val msgContent: String? = null,

    @SerializedName("countDownSecond")
    val countDownSecond: Int? = null
) : Parcelable {

    @SerializedName("isValid")
    private var isValid: Boolean? = null

    fun setValid(value: Boolean?) {
        isValid = value
    }

    /**
     * Compares status to "V" without regard to case, so "v" or "V" gives true and null or any
     * other status gives false.
     */
    fun isValid(): Boolean = status?.lowercase() == "V".lowercase()

    enum class SHOWNTYPE {
        SHOW_GIFT_IMAGE,
        SHOW_URL_LINK,
        CODE_ONLY
    }

    @SerializedName("type")
    private var type: SHOWNTYPE? = null

    fun setType(value: SHOWNTYPE?) {
        type = value
    }

    /**
     * Takes the first non-empty URL in priority order, with pictureURL ahead of displayURL. For
     * example, an empty pictureURL and a set displayURL give SHOW_URL_LINK, and both null or empty
     * give CODE_ONLY.
     */
    fun getType(): SHOWNTYPE = when {
        !pictureURL.isNullOrEmpty() -> SHOWNTYPE.SHOW_GIFT_IMAGE
        !displayURL.isNullOrEmpty() -> SHOWNTYPE.SHOW_URL_LINK
        else -> SHOWNTYPE.CODE_ONLY
    }

    /**
     * Reads the seventeen constructor fields in exactly the order writeToParcel writes them.
     * readValue restores the nullable Int and Boolean values, including null, and reordering
     * either side would shift values into the wrong fields. The isValid and type fields are not
     * parceled.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeValue(redemptionID)
        writeString(redemptionCode)
        writeString(pictureURL)
        writeString(displayURL)
        writeString(createTime)
        writeString(overdueTime)
        writeString(usedTime)
        writeString(status)
        writeString(giftID)
        writeString(giftPictureURL)
        writeString(giftName)
        writeString(giftDescription)
        writeString(giftTNC)
        writeValue(quantity)
        writeValue(isCountDown)
        writeString(msgContent)
        writeValue(countDownSecond)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Redeem> {
            override fun createFromParcel(source: Parcel): Redeem =
                Redeem(source)

            override fun newArray(size: Int): Array<Redeem?> = arrayOfNulls(size)
        }
    }
}
