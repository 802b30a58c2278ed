/*
 * Maps a list of point records from the backend with Gson and makes both the list and each record
 * Parcelable. The outer response parcels the list as a typed list, and each element is parcelled
 * through PointRecord's own writer and CREATOR. Each record's fields are written and read in the
 * same fixed order.
 */
package com.zenleno.network.qqhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.BaseAPIResponse

class PointRecordResponse(
    @SerializedName("records")
    val records: List<PointRecord>? = null
) : BaseAPIResponse(), Parcelable {
    /**
     * createTypedArrayList rebuilds each element through PointRecord.CREATOR and returns null if a
     * null list was written.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(PointRecord.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes each element with PointRecord.writeToParcel; a null records list is written as a
        // null marker.
        writeTypedList(records)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointRecordResponse> = object : Parcelable.Creator<PointRecordResponse> {
            override fun createFromParcel(source: Parcel): PointRecordResponse = PointRecordResponse(source)
            override fun newArray(size: Int): Array<PointRecordResponse?> = arrayOfNulls(size)
        }
    }

    class PointRecord(
        @SerializedName("appId")
        val appId: String,

        @SerializedName("pointName")
        val pointName: String,

        @SerializedName("pointType")
        val pointType: Int,

        @SerializedName("amount")
        val amount: Int,

        @SerializedName("createTime")
        val createTime: String,

        @SerializedName("updateType")
        val updateType: Int,

        @SerializedName("promotionId")
        val promotionId: Int
    ) : Parcelable {
        /**
         * Order must mirror writeToParcel. toString() on a null read turns it into the text
         * "null", so the non-null String properties never hold null after unparcelling.
         */
        constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString().toString(),
            source.readInt(),
            source.readInt(),
            source.readString().toString(),
            source.readInt(),
            source.readInt()
        )

        /**
         * Strings and ints are interleaved here exactly as the constructor reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(appId)
            writeString(pointName)
            writeInt(pointType)
            writeInt(amount)
            writeString(createTime)
            writeInt(updateType)
            writeInt(promotionId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PointRecord> = object : Parcelable.Creator<PointRecord> {
                override fun createFromParcel(source: Parcel): PointRecord = PointRecord(source)
                override fun newArray(size: Int): Array<PointRecord?> = arrayOfNulls(size)
            }
        }
    }
}
