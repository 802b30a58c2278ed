/*
 * Holds an earn-point result that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. The outer response parcels only its data, EarnPoint, which writes
 * its own fields followed by a typed list of Campaign and an optional PopBanner. Each parcel
 * constructor must read values in exactly the order its writeToParcel writes them, or later fields
 * get the wrong data. Each class exposes a @JvmField CREATOR so the Android runtime can rebuild it
 * from a Parcel.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EarnPointResponse(
        @SerializedName("data")
        val data: EarnPoint?
) : BaseAPIResponse(), Parcelable {
    /**
     * Mirrors writeToParcel below, using EarnPoint's class loader to rebuild the nested object; if
     * data was written as null, it is read back as null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<EarnPoint>(EarnPoint::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Passes 0 as the flags for the nested write instead of forwarding the flags this method
        // receives.
        writeParcelable(data, 0)
    }

    class EarnPoint(
            @SerializedName("rewardPointTips")
            var rewardPointTips: String,
            @SerializedName("empiricalValue")
            var empiricalValue: Int,
            @SerializedName("empUpperLimit")
            var empUpperLimit: Int,
            @SerializedName("campaignStatus")
            var campaignStatus: String?,
            @SerializedName("level")
            var level: Int,
            @SerializedName("scanToken")
            var scanToken: String?,
            @SerializedName("campaignList")
            var campaignList: List<Campaign>?,
            @SerializedName("productName")
            var productName: String,
            @SerializedName("popBanner")
            val popBanner: PopBanner? = null
    ) : Parcelable {
        /**
         * Reads values in the same order as writeToParcel. For non-null String fields,
         * readString().toString() turns a null read into the four-character text "null" instead of
         * failing.
         */
        constructor(source: Parcel) : this(
                source.readString().toString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.createTypedArrayList(Campaign.CREATOR),
                source.readString().toString(),
                source.readParcelable<PopBanner>(PopBanner::class.java.classLoader)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(rewardPointTips)
            writeInt(empiricalValue)
            writeInt(empUpperLimit)
            writeString(campaignStatus)
            writeInt(level)
            writeString(scanToken)
            // Writes the list length and then each Campaign's own writeToParcel, which
            // createTypedArrayList(Campaign.CREATOR) above reverses.
            writeTypedList(campaignList)
            writeString(productName)
            writeParcelable(popBanner, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EarnPoint> = object : Parcelable.Creator<EarnPoint> {
                override fun createFromParcel(source: Parcel): EarnPoint = EarnPoint(source)
                override fun newArray(size: Int): Array<EarnPoint?> = arrayOfNulls(size)
            }
        }
    }

    open class Campaign(
            @SerializedName("campaignDescription")
            var campaignDescription: String?,
            @SerializedName("campaignId")
            var campaignId: Int,
            @SerializedName("campaignImage")
            var campaignImage: String,
            @SerializedName("campaignTitle")
            var campaignTitle: String,
            @SerializedName("eStampOverLimited")
            var eStampOverLimited: Boolean,
            @SerializedName("eStampOverLimitedConfirmMsg")
            var eStampOverLimitedConfirmMsg: String
    ) : Parcelable {
        /**
         * The Boolean is read with readValue, paired with writeValue, which stores a type tag
         * before the value. The cast to Boolean holds because a non-null Boolean is always
         * written.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readInt(),
                source.readString().toString(),
                source.readString().toString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean,
                source.readString().toString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(campaignDescription)
            writeInt(campaignId)
            writeString(campaignImage)
            writeString(campaignTitle)
            writeValue(eStampOverLimited)
            writeString(eStampOverLimitedConfirmMsg)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Campaign> = object : Parcelable.Creator<Campaign> {
                override fun createFromParcel(source: Parcel): Campaign = Campaign(source)
                override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnPointResponse> = object : Parcelable.Creator<EarnPointResponse> {
            override fun createFromParcel(source: Parcel): EarnPointResponse = EarnPointResponse(source)
            override fun newArray(size: Int): Array<EarnPointResponse?> = arrayOfNulls(size)
        }
    }
}
