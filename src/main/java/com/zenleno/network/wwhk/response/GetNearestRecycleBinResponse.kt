/*
 * Gson model for one recycle bin that can also travel through Android Parcels. Gson fills
 * RecycleBin from the data key. The Parcel constructor and writeToParcel handle the same eleven
 * fields in the same order, and CREATOR lets the platform rebuild instances. toLagLng turns the
 * coordinates into a Maps LatLng.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class GetNearestRecycleBinResponse(@SerializedName("data") val data: RecycleBin?) : BaseAPIResponse() {
    class RecycleBin(
        @SerializedName("id") val id: Int,
        @SerializedName("userId") val userId: String? = "",
        @SerializedName("isShow") val isShow: Boolean = false,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("foundDate") val foundDate: String? = "",
        @SerializedName("address") val address: String? = "",
        @SerializedName("addressTC") val addressTC: String? = "",
        @SerializedName("recycleType") val recycleType: List<String>? = null,
        @SerializedName("userName") val userName: String? = "",
        @SerializedName("userHeadImgUrl") val userHeadImgUrl: String? = ""
    ) : Parcelable {
        /**
         * Reads fields by position only. isShow comes back true only for the int 1, and
         * recycleType comes back null if a null list was written.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            1 == source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readString(),
            source.readString()
        )

        // Write order must match the read order of the Parcel constructor
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(userId)
            // Stored as an int, 1 for true and 0 for false, to match the 1 == readInt() check in
            // the Parcel constructor.
            dest.writeInt((if (isShow) 1 else 0))
            dest.writeDouble(lat)
            dest.writeDouble(lng)
            dest.writeString(foundDate)
            dest.writeString(address)
            dest.writeString(addressTC)
            dest.writeStringList(recycleType)
            dest.writeString(userName)
            dest.writeString(userHeadImgUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecycleBin> = object : Parcelable.Creator<RecycleBin> {
                override fun createFromParcel(source: Parcel): RecycleBin = RecycleBin(source)

                override fun newArray(size: Int): Array<RecycleBin?> = arrayOfNulls(size)
            }
        }

        /**
         * Pairs lat and lng unchanged, so lat 22.3 and lng 114.2 give LatLng(22.3, 114.2).
         */
        fun toLagLng() = LatLng(lat, lng)
    }
}
