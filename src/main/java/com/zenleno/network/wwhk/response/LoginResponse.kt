/*
 * Carries the login result, an access token with serial and user ids, and lets it travel between
 * Android components as a Parcelable. The outer response puts its Login into the parcel as one
 * Serializable object. Login itself also implements Parcelable field by field, so either path
 * rebuilds a Login with the same three strings.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class LoginResponse(val data: Login) : BaseAPIResponse(), Serializable, Parcelable {
    /**
     * Reads back the single Serializable that writeToParcel wrote; the cast throws if the value
     * read is null or is not a Login.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as Login) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginResponse> {
            override fun createFromParcel(source: Parcel): LoginResponse {
                return LoginResponse(source)
            }

            override fun newArray(size: Int): Array<LoginResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Login(val accessToken: String, val serialId: String, val userId: String) : Serializable, Parcelable {
        /**
         * Reads the three strings in the same order writeToParcel writes them; toString() on a
         * null read yields the text "null" rather than null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessToken)
            parcel.writeString(serialId)
            parcel.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Login> {
            override fun createFromParcel(parcel: Parcel): Login {
                return Login(parcel)
            }

            override fun newArray(size: Int): Array<Login?> {
                return arrayOfNulls(size)
            }
        }

    }
}
