/*
 * Wraps a boolean result from the data key and makes it Parcelable by writing it as one int, 1 for
 * true and 0 for false.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JoinMBCampaignResponse(
    @SerializedName("data") val data: Boolean
) : BaseAPIResponse(), Parcelable {

    /**
     * Any value other than 1 reads back as false.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (data) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinMBCampaignResponse> = object : Parcelable.Creator<JoinMBCampaignResponse> {
            override fun createFromParcel(source: Parcel): JoinMBCampaignResponse =
                JoinMBCampaignResponse(source)

            override fun newArray(size: Int): Array<JoinMBCampaignResponse?> = arrayOfNulls(size)
        }
    }
}
