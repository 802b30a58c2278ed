/*
 * Request body holding a phone number and a verification code. Gson sends them under those keys,
 * and Parcelable lets Android pass the object between components.
 */
package com.zenleno.network.wwhk.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SMSVerificationRequest(
    @SerializedName("phoneNumber")
    var phoneNumber: String,
    @SerializedName("code")
    var code: String
) : BaseRequest,
    Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, phone number first, so
     * changing either order would swap the fields.
     */
    constructor(source: Parcel) : this(source.readString().toString(), source.readString().toString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phoneNumber)
        writeString(code)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SMSVerificationRequest> = object : Parcelable.Creator<SMSVerificationRequest> {
            override fun createFromParcel(source: Parcel) = SMSVerificationRequest(source)

            override fun newArray(size: Int) = arrayOfNulls<SMSVerificationRequest?>(size)
        }
    }
}
