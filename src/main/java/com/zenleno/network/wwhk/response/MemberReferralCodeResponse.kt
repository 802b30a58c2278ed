/*
 * Holds a member's referral code together with its labels and share message, mapped from the JSON
 * data object. The nested Referral can be written to a Parcel and read back in the same field
 * order.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MemberReferralCodeResponse(
        @SerializedName("data")
        val referral: Referral
) : BaseAPIResponse(), Parcelable {

    /**
     * Every field is nullable with a null default, so a missing JSON key or a Referral built
     * without arguments leaves that field null.
     */
    class Referral(
            @SerializedName("referralCode")
            val referralCode: String? = null,
            @SerializedName("myReferralCodeLabel")
            val myReferralCodeLabel: String? = null,
            @SerializedName("descriptionLabel")
            val descriptionLabel: String? = null,
            @SerializedName("shareMsg")
            val shareMsg: String? = null
    ) : Parcelable {
        /**
         * Reads four strings in exactly the order writeToParcel writes them; nulls survive the
         * round trip because no toString() is applied.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(referralCode)
            writeString(myReferralCodeLabel)
            writeString(descriptionLabel)
            writeString(shareMsg)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Referral> = object : Parcelable.Creator<Referral> {
                override fun createFromParcel(source: Parcel): Referral = Referral(source)
                override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
            }
        }
    }
}
