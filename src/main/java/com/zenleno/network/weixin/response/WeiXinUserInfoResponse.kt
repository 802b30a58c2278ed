/*
 * Holds WeiXin user profile fields that Gson reads from their JSON keys, on top of
 * BaseAPIResponse. The class is also Parcelable, so Android builds instances from a Parcel through
 * CREATOR.
 */
package com.zenleno.network.weixin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.BaseAPIResponse

class WeiXinUserInfoResponse : BaseAPIResponse, Parcelable {
    @SerializedName("openid")
    val openid: String? = null
    @SerializedName("unionid")
    val unionid: String? = null
    @SerializedName("nickname")
    val nickname: String? = null
    /**
     * Unlike the String fields, which start null, sex is a nullable Int that the initializer sets
     * to 0.
     */
    @SerializedName("sex")
    val sex: Int? = 0
    @SerializedName("language")
    val language: String? = null
    @SerializedName("city")
    val city: String? = null
    @SerializedName("province")
    val province: String? = null
    @SerializedName("country")
    val country: String? = null
    @SerializedName("headimgurl")
    val headimgurl: String? = null

    /**
     * Returns 0 because no file descriptors or other special objects are flagged in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    constructor(source: Parcel) : super() {
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WeiXinUserInfoResponse> = object : Parcelable.Creator<WeiXinUserInfoResponse> {
            override fun createFromParcel(source: Parcel): WeiXinUserInfoResponse {
                return WeiXinUserInfoResponse(source)
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<WeiXinUserInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
