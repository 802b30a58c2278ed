/*
 * Holds the member profile that Gson maps from the metadata response and passes it between Android
 * components as a Parcelable. Parcelling writes the constructor fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. Consents are kept as a JSON string that
 * can be converted to and from a Consents object. Birthday strings and the birthday-rights date
 * are converted to Date through DateUtil.
 */
package com.zenleno.network.qqhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.request.Consents
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.util.DateUtil
import java.util.Date

class MemberMetaDataResponse(
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("userType")
    val userType: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("headimgurl")
    var headimgurl: String? = null,
    @SerializedName("sex")
    var sex: Int? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("isActivated")
    val isActivated: Boolean = false,
    @SerializedName("empiricalValue")
    val empiricalValue: Int? = 0,
    @SerializedName("empUpperLimit")
    val empUpperLimit: Int? = 0,
    @SerializedName("level")
    val level: Int? = 0,
    @SerializedName("levelUpperLimit")
    val levelUpperLimit: Int? = 0,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("mergeStatus")
    val mergeStatus: Boolean = false,
    @SerializedName("oldMember")
    val oldMember: Boolean = false,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("consents")
    var consents: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("customerType")
    val customerType: String? = null,
    @SerializedName("fbopenid")
    var fbopenid: String? = null,
    @SerializedName("wxopenid")
    var wxopenid: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("headimagebinary")
    var headimagebinary: String? = null,
    @SerializedName("headimagemimetype")
    var headimagemimetype: String? = null,
    @SerializedName("getBirthdayRightsDate")
    var getBirthdayRightsDate: String? = null,
    @SerializedName("moneyBack")
    var moneyBack: String? = null
) : BaseAPIResponse(), Parcelable {

    // Set only by setConsentsObject and never read here; it is not parcelled, so it is lost after
    // a parcel round trip.
    @SerializedName("consentsObject")
    private var consentsObject: Consents? = null



    // Must read in exactly the order writeToParcel writes. Nullable Ints use readValue so a null
    // survives, and each Boolean comes back from a 0/1 int.
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        1 == source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    // Also writes the JSON form into consents so that parcelling and getConsentsObject see the
    // change. For example, a null value is stored as the JSON text null.
    fun setConsentsObject(value: Consents?) {
        this.consentsObject = value
        this.consents = Gson().toJson(value)
    }

    // Parses consents on every call rather than returning the cached field, so a direct assignment
    // to consents is reflected here. A null consents string gives null.
    fun getConsentsObject(): Consents? {
        return Gson().fromJson(consents, Consents::class.java)
    }

    // Returns null when no birthday-rights date was received; otherwise DateUtil decides how the
    // backend string is parsed.
    fun getLatestBirthdayRedeemDate(): Date? {
        return getBirthdayRightsDate?.let {
            DateUtil.parseBackendQQDate(it)
        }
    }

    // A null date leaves the existing birthday string unchanged rather than clearing it.
    fun setBirthday(date: Date?) {
        date?.let{
            birthday = DateUtil.formatBackendRequestDate(it)
        }
    }

    // Uses the birthday-specific parser, which differs from the one used for the rights date.
    fun getBirthdayDate(): Date? {
        return birthday?.let { DateUtil.parseBackendBirthdayDate(it) }
    }

    // Adding, removing or reordering a field here requires the same change in the Parcel
    // constructor, or every later field is read misaligned.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userName)
        writeString(userType)
        writeString(nickname)
        writeString(headimgurl)
        writeValue(sex)
        writeString(phoneNumber)
        // Booleans are written as 1 or 0 to match the 1 == readInt() checks on the reading side.
        writeInt((if (isActivated) 1 else 0))
        writeValue(empiricalValue)
        writeValue(empUpperLimit)
        writeValue(level)
        writeValue(levelUpperLimit)
        writeString(birthday)
        writeInt((if (mergeStatus) 1 else 0))
        writeInt((if (oldMember) 1 else 0))
        writeString(login)
        writeString(password)
        writeString(consents)
        writeValue(status)
        writeString(customerType)
        writeString(fbopenid)
        writeString(wxopenid)
        writeString(email)
        writeString(headimagebinary)
        writeString(headimagemimetype)
        writeString(getBirthdayRightsDate)
        writeString(moneyBack)
    }

    // No file descriptors are parcelled, so no content flags are reported.
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks it up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemberMetaDataResponse> = object : Parcelable.Creator<MemberMetaDataResponse> {
            override fun createFromParcel(source: Parcel): MemberMetaDataResponse = MemberMetaDataResponse(source)
            override fun newArray(size: Int): Array<MemberMetaDataResponse?> = arrayOfNulls(size)
        }
    }
}
