/*
 * Holds the settings payload of an API response, read from JSON through the SerializedName keys
 * and passed between Android components as a Parcelable. SettingResponse parcels only its nested
 * Setting and delegates to Setting's own writeToParcel and CREATOR. Setting writes its seventeen
 * fields one by one and rebuilds them in the same order in its Parcel constructor. Any field that
 * is added, removed or reordered must be changed in both writeToParcel and the Parcel constructor,
 * or values are read into the wrong fields.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SettingResponse(
    @SerializedName("data")
    val data: Setting?
) : BaseAPIResponse(), Serializable, Parcelable {
    /**
     * Reads back the single Setting that writeToParcel wrote, using Setting's class loader so the
     * Parcel can find Setting.CREATOR; if null was written, data comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Setting>(Setting::class.java.classLoader)
    )

    /**
     * Writes only data, with parcelable flags 0, so any flags passed in here are not forwarded to
     * Setting.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(data, 0)
    }

    override fun describeContents() = 0

    class Setting(
        /// 登录失败次数
        @SerializedName("mobileapisettings_loginfailcount")
        var mobileapisettings_loginfailcount: Int = 3,
        /// 登录锁定分钟数
        @SerializedName("mobileapisettings_loginlockminutes")
        var mobileapisettings_loginlockminutes: Int = 3,
        @SerializedName("mobileapisettings_androidversion")
        val mobileapisettings_androidversion: String,
        @SerializedName("mobileapisettings_iosversion")
        val mobileapisettings_iosversion: String,
        @SerializedName("mobileapisettings_forceupdateandroid")
        val mobileapisettings_forceupdateandroid: Boolean,
        @SerializedName("mobileapisettings_forceupdateios")
        val mobileapisettings_forceupdateios: Boolean,
        @SerializedName("mobileapisettings_resendsmspriod")
        val mobileapisettings_resendsmspriod: Int,
        /**
         * 是否显示推荐码
         */
        @SerializedName("mobileapisettings_showreferralcode")
        val mobileapisettings_showreferralcode: Boolean = false,

        /**
         * 是否显示会员二维码
         */
        @SerializedName("mobileapisettings_showmemberqrcode")
        val mobileapisettings_showmemberqrcode: Boolean = false,

        /**
         * 灯饰任务开关
         */
        @SerializedName("mobileapisettings_lightingevent")
        var mobileapisettings_lightingevent: Boolean = false,

        //回收品备注开关
        @SerializedName("mobileapisettings_isallowrecyclebincomment")
        var mobileapisettings_isallowrecyclebincomment: Boolean = false,

        @SerializedName("mobileapisettings_rewardpointrate")
        val mobileapisettings_rewardpointrate: Int,

        // 绿积分
        @SerializedName("mobileapisettings_greenpointrate")
        val mobileapisettings_greenpointrate: Int,
        @SerializedName("mobileapisettings_changemobile_popfrequency")
        val mobileapisettings_changemobile_popfrequency: String,
        @SerializedName("mobileapisettings_changemobile_rewardpoint")
        val mobileapisettings_changemobile_rewardpoint: Int,

        @SerializedName("mobileapisettings_recyclebin_version")
        val mobileapisettings_recyclebin_version: Int,

        @SerializedName("mobileapisettings_tydomain_url")
        val mobileapisettings_tydomain_url: String
    ) : Parcelable {
        // Must read in exactly the order writeToParcel writes. Strings go through orEmpty, so a
        // null written by writeString comes back as "" rather than null. Booleans come back true
        // only when the stored int is exactly 1, so 1 gives true and 0 gives false.
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString().orEmpty(),
            source.readInt(),
            source.readInt(),
            source.readString().orEmpty()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(mobileapisettings_loginfailcount)
            writeInt(mobileapisettings_loginlockminutes)
            writeString(mobileapisettings_androidversion)
            writeString(mobileapisettings_iosversion)
            // Booleans are stored as 1 for true and 0 for false, which is the encoding the Parcel
            // constructor decodes with 1 == readInt.
            writeInt((if (mobileapisettings_forceupdateandroid) 1 else 0))
            writeInt((if (mobileapisettings_forceupdateios) 1 else 0))
            writeInt(mobileapisettings_resendsmspriod)
            writeInt((if (mobileapisettings_showreferralcode) 1 else 0))
            writeInt((if (mobileapisettings_showmemberqrcode) 1 else 0))
            writeInt((if (mobileapisettings_lightingevent) 1 else 0))
            writeInt((if (mobileapisettings_isallowrecyclebincomment) 1 else 0))
            writeInt(mobileapisettings_rewardpointrate)
            writeInt(mobileapisettings_greenpointrate)
            writeString(mobileapisettings_changemobile_popfrequency)
            writeInt(mobileapisettings_changemobile_rewardpoint)
            writeInt(mobileapisettings_recyclebin_version)
            writeString(mobileapisettings_tydomain_url)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Setting> = object : Parcelable.Creator<Setting> {
                override fun createFromParcel(source: Parcel): Setting = Setting(source)
                override fun newArray(size: Int): Array<Setting?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Like Setting.CREATOR, this must stay a static field so SettingResponse can be rebuilt
         * from a Parcel through its Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SettingResponse> = object : Parcelable.Creator<SettingResponse> {
            override fun createFromParcel(source: Parcel): SettingResponse = SettingResponse(source)
            override fun newArray(size: Int): Array<SettingResponse?> = arrayOfNulls(size)
        }
    }
}
