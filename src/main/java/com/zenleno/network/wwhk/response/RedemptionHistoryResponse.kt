/*
 * Parcelable Gson model that wraps a list of Redeem records so a redemption history can be passed
 * between Android components.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RedemptionHistoryResponse(
    @SerializedName("data")
    val data: List<Redeem>? = arrayListOf()
) : BaseAPIResponse(), Parcelable {

    /**
     * Rebuilds the list with Redeem.CREATOR, and a null list written by writeTypedList is read
     * back as null.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(Redeem.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeTypedList(data)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedemptionHistoryResponse> {
            override fun createFromParcel(source: Parcel): RedemptionHistoryResponse =
                RedemptionHistoryResponse(source)

            override fun newArray(size: Int): Array<RedemptionHistoryResponse?> = arrayOfNulls(size)
        }
    }
}
