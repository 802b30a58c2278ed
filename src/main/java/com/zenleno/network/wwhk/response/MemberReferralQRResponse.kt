/*
 * Holds the member's referral QR reply, whose data field Gson maps to a plain string; MemberQR
 * wraps a single qrCode string and can be written to and read from a Parcel.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MemberReferralQRResponse(
        @SerializedName("data")
        val memberQR: String
) : BaseAPIResponse(), Parcelable {

    class MemberQR(
            @SerializedName("qrCode")
            val qrCode: String
    ) : Parcelable {
        /**
         * toString() turns a null string read from the parcel into the text "null", so qrCode
         * never ends up null.
         */
        constructor(source: Parcel) : this(
                source.readString().toString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(qrCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MemberQR> = object : Parcelable.Creator<MemberQR> {
                override fun createFromParcel(source: Parcel): MemberQR = MemberQR(source)
                override fun newArray(size: Int): Array<MemberQR?> = arrayOfNulls(size)
            }
        }
    }
}
