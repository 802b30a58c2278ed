/*
 * Profile-update request body with optional fields, each mapped to its own JSON key.
 * convertMetaData fills it from a member's fetched metadata. consentsObject reads and writes the
 * consents JSON string as a Consents object, so both views rest on the same text.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zenleno.network.qqhk.response.MemberMetaDataResponse

class UpdateProfileRequest(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("headimgurl")
    var headimgurl: String? = null,
    @SerializedName("headimagebinary")
    var headimagebinary: String? = null,
    @SerializedName("headimagemimetype")
    var headimagemimetype: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("consents")
    var consents: String? = null,
    @SerializedName("wxopenid")
    var wxopenid: String? = null,
    @SerializedName("fbopenid")
    var fbopenid: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("moneyBack")
    var moneyBack: String? = null
) : BaseRequest {

    // Always read back from the JSON held in consents
    @SerializedName("consentsObject")
    var consentsObject: Consents? = null
        get() = Gson().fromJson(consents, Consents::class.java)
        set(value) {
            field = value
            // Setting the object rewrites consents, and the getter always parses consents rather
            // than the backing field, so a read after a write returns the new value.
            consents = Gson().toJson(value)
        }

    fun convertMetaData(info: MemberMetaDataResponse) {
        phoneNumber = info.phoneNumber
        nickname = info.nickname
        // A present image binary wins over the URL: it is copied with its mime type, and
        // headimgurl keeps its old value. Otherwise only the URL is copied.
        if (info.headimagebinary != null) {
            headimagebinary = info.headimagebinary
            headimagemimetype = info.headimagemimetype
        } else {
            headimgurl = info.headimgurl
        }
        birthday = info.birthday
        // The template stores the text form of info.sex, so a value of 1 becomes "1".
        gender = "${info.sex}"
        consents = info.consents
        wxopenid = info.wxopenid
        fbopenid = info.fbopenid
        email = info.email
        moneyBack = info.moneyBack
    }
}
