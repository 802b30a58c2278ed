/*
 * Models a response whose "data" is a nullable Boolean flag, parsed by Gson, and lets it cross
 * Android Parcels by storing that flag as one int.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AddMBIdResponse(

        @SerializedName("data")
        val data: Boolean?

) : BaseAPIResponse(), Parcelable {
    constructor(source: Parcel) : this(
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null and false both write 0, so a null data reads back as false.
        writeInt((if (data == true) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddMBIdResponse> = object : Parcelable.Creator<AddMBIdResponse> {
            override fun createFromParcel(source: Parcel): AddMBIdResponse = AddMBIdResponse(source)
            override fun newArray(size: Int): Array<AddMBIdResponse?> = arrayOfNulls(size)
        }
    }
}
