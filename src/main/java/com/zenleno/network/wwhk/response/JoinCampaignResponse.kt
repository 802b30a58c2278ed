/*
 * Parses a JoinCampaign from the data key and makes both the campaign and the response Parcelable.
 * The response writes its data as a single nested Parcelable, and its CREATOR reads it straight
 * back. JoinCampaign writes its six fields in a fixed order, and its Parcel constructor reads them
 * in that same order. popBanner is nested inside it the same way.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JoinCampaignResponse(
    @SerializedName("data") val data: JoinCampaign?
) : BaseAPIResponse(), Parcelable {
    class JoinCampaign(
        @SerializedName("empUpperLimit") var empUpperLimit: Int,
        @SerializedName("empiricalValue") var empiricalValue: Int,
        @SerializedName("isStampCampaign") var isStampCampaign: Boolean,
        @SerializedName("level") var level: Int,
        @SerializedName("popBanner") var popBanner: PopBanner?,
        @SerializedName("rewardPointTips") var rewardPointTips: String
    ) : Parcelable {

        /**
         * The flag is read as an int, and only 1 means true; popBanner comes back null when null
         * was written.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            1 == source.readInt(),
            source.readInt(),
            source.readParcelable<PopBanner>(PopBanner::class.java.classLoader),
            source.readString().toString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(empUpperLimit)
            writeInt(empiricalValue)
            writeInt((if (isStampCampaign) 1 else 0))
            writeInt(level)
            // PopBanner must itself be Parcelable; a null popBanner is written as a null marker.
            writeParcelable(popBanner, 0)
            writeString(rewardPointTips)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JoinCampaign> = object : Parcelable.Creator<JoinCampaign> {
                override fun createFromParcel(source: Parcel): JoinCampaign =
                    JoinCampaign(source)

                override fun newArray(size: Int): Array<JoinCampaign?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(data, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinCampaignResponse> = object : Parcelable.Creator<JoinCampaignResponse> {
            // Builds the response through its primary constructor from the nested parcelable, so
            // this read matches writeToParcel above.
            override fun createFromParcel(source: Parcel): JoinCampaignResponse =
                JoinCampaignResponse(source.readParcelable(JoinCampaign::class.java.classLoader))

            override fun newArray(size: Int): Array<JoinCampaignResponse?> = arrayOfNulls(size)
        }
    }
}
