/*
 * Holds a phone number, new password and Otp for a password reset. The object can be serialized by
 * Gson and passed between Android components as a Parcelable.
 */
package com.zenleno.network.wwhk.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ForgetPasswordRequest(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("newPassword")
    var newPassword: String? = null,
    @SerializedName("Otp")
    var Otp: String? = null
) : BaseRequest, Parcelable {

    /**
     * Reads the three strings in the same order that writeToParcel writes them. Changing one order
     * without the other would shift values between fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Returns 0 because no file descriptors or other special objects are in the parcel.
     */
    override fun describeContents() = 0

    /**
     * with(dest) sends each write to dest. Null values are written as they are and come back as
     * null from readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phoneNumber)
        writeString(newPassword)
        writeString(Otp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPasswordRequest> = object : Parcelable.Creator<ForgetPasswordRequest> {
            override fun createFromParcel(source: Parcel): ForgetPasswordRequest = ForgetPasswordRequest(source)
            override fun newArray(size: Int): Array<ForgetPasswordRequest?> = arrayOfNulls(size)
        }
    }
}
