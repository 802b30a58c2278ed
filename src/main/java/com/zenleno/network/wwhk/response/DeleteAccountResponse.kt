/*
 * Maps a "data" object carrying an error code and message, and lets that inner object cross
 * Android Parcels by writing the code as an int, then the message.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DeleteAccountResponse(

        @SerializedName("data")
        val deleteAccount: DeleteAccount

) : BaseAPIResponse(), Parcelable {

    class DeleteAccount(

            @SerializedName("errcode")
            val errcode: Int? = null,

            @SerializedName("errmsg")
            val errmsg: String? = null

    ) : Parcelable {
        /**
         * Reads int then string, the same order writeToParcel uses.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // A null errcode is written as 0, so it reads back as 0 rather than null.
            writeInt(errcode ?: 0 )
            writeString(errmsg)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeleteAccount> = object : Parcelable.Creator<DeleteAccount> {
                override fun createFromParcel(source: Parcel): DeleteAccount = DeleteAccount(source)
                override fun newArray(size: Int): Array<DeleteAccount?> = arrayOfNulls(size)
            }
        }
    }
}
