/*
 * Collects sign-up data for Gson serialization and passes it between Android components as a
 * Parcelable. Some raw strings are filled only through setters on richer properties: birthdayDate
 * formats birthday, consentsObject becomes JSON in consents, and phoneNumberMap builds
 * phoneNumber. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order; the map and consents object are not parcelled, only the strings derived from them.
 */
package com.zenleno.network.wwhk.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zenleno.util.DateUtil
import java.util.Date

class RegisterRequest() : BaseRequest, Parcelable {

    /**
     * Settable only inside the class, by the phoneNumberMap setter or the Parcel constructor.
     */
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
        private set

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("headimgurl")
    var headimgurl: String? = null

    @SerializedName("password")
    var password: String? = null

    /**
     * Private; filled by the birthdayDate setter or the Parcel constructor.
     */
    @SerializedName("birthday")
    private var birthday: String? = null

    @SerializedName("gender")
    var gender: String? = null

    /**
     * Private; holds the Gson JSON of consentsObject.
     */
    @SerializedName("consents")
    private var consents: String? = null

    @SerializedName("customerType")
    var customerType: String? = "0"

    @SerializedName("wxopenid")
    var wxopenid: String? = null

    @SerializedName("fbopenid")
    var fbopenid: String? = null

    @SerializedName("languageID")
    var languageID: Int? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("smsSend")
    var smsSend: String? = null

    @SerializedName("referralCode")
    var referralCode: String? = null

    @SerializedName("moneyBack")
    var moneyBack: String? = null

    /**
     * This order is the read order in the Parcel constructor; languageID uses writeValue so that a
     * null Int survives the trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(nickname)
        parcel.writeString(headimgurl)
        parcel.writeString(password)
        parcel.writeString(birthday)
        parcel.writeString(gender)
        parcel.writeString(consents)
        parcel.writeString(customerType)
        parcel.writeString(wxopenid)
        parcel.writeString(fbopenid)
        parcel.writeValue(languageID)
        parcel.writeString(email)
        parcel.writeSerializable(birthdayDate)
        parcel.writeString(smsSend)
        parcel.writeString(referralCode)
        parcel.writeString(moneyBack)
    }

    /**
     * No file descriptors are written, so no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    @SerializedName("birthdayDate")
    var birthdayDate: Date? = null
        set(value) {
            // Every assignment reformats birthday through DateUtil, so the two stay paired.
            birthday = DateUtil.formatBackendRequestDate(value)
            field = value
        }

    @SerializedName("consentsObject")
    var consentsObject: Consents? = null
        set(value) {
            field = value
            // Each assignment re-serializes the new object into consents.
            consents = Gson().toJson(value)
        }

    // Phone number is built from the dialing prefix (without "+") and the number part
    @SerializedName("phoneMumberMap")
    var phoneNumberMap: Map<String, String>? = HashMap<String, String>()
        set(value) {
            // Example: PREFIX_TEXT "+852" and SUFFIX_TEXT "12345678" give "85212345678"; a null
            // map or a missing key throws at !!. The HashMap initializer skips this setter, so
            // phoneNumber stays null until a map is assigned.
            phoneNumber = value!!["PREFIX_TEXT"]!!.replace("+", "") +
                    value["SUFFIX_TEXT"]!!
            field = value
        }

    constructor(parcel: Parcel) : this() {
        phoneNumber = parcel.readString()
        nickname = parcel.readString()
        headimgurl = parcel.readString()
        password = parcel.readString()
        birthday = parcel.readString()
        gender = parcel.readString()
        consents = parcel.readString()
        customerType = parcel.readString()
        wxopenid = parcel.readString()
        fbopenid = parcel.readString()
        // as? yields null for a missing or non-Int value instead of throwing.
        languageID = parcel.readValue(Int::class.java.classLoader) as? Int
        email = parcel.readString()
        // Goes through the setter, so the birthday read above is recomputed from this date.
        birthdayDate = parcel.readSerializable() as? Date
        smsSend = parcel.readString()
        referralCode = parcel.readString()
        moneyBack = parcel.readString()
    }

    /**
     * Named CREATOR so that Android finds it as the static CREATOR field when it rebuilds the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            return RegisterRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }

}
