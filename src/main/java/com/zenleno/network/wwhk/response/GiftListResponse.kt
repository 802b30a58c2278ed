/*
 * Carries a list of gifts that Gson parses from the data key, and lets both the list and each gift
 * travel between Android components as Parcels. Each gift holds a point cost for levels 1 to 3.
 * Its lowest level with a positive cost is the minimum display level. The user level from Sessions
 * is compared with that minimum to choose which level and point cost are shown. Parcel reads must
 * mirror writeToParcel field for field.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenleno.preference.Sessions

open class GiftListResponse(
    @SerializedName("data") var data: MutableList<Gift>?
) : BaseAPIResponse(), Parcelable {
    class Gift(
        @SerializedName("id") var id: Int,
        @SerializedName("name") var name: String? = "",
        @SerializedName("description") var description: String? = "",
        @SerializedName("level1_point") var level1_point: Int,
        @SerializedName("level2_point") var level2_point: Int,
        @SerializedName("level3_point") var level3_point: Int,
        @SerializedName("pictureURL") var pictureURL: String? = "",
        @SerializedName("endDate") var endDate: String? = "",
        @SerializedName("tnc") var tnc: String? = "",
        @SerializedName("displayOrder") var displayOrder: Int,
        @SerializedName("pointType") var pointType: Int,
        @SerializedName("showGiftQuota") var showGiftQuota: Boolean,
        @SerializedName("quota") var quota: Int,
        @SerializedName("categoryId") var categoryId: Int
    ) : Parcelable {

        /**
         * Set only from JSON; the parcel code neither writes nor reads it, so a gift rebuilt from
         * a Parcel holds the default false.
         */
        @SerializedName("displayFilterPoint")
        var displayFilterPoint: Boolean = false

        /**
         * Also left out of the parcel, so it reads back as 0.
         */
        @SerializedName("displayPoint")
        var displayPoint: Int = 0

        /**
         * Reads in exactly the order writeToParcel writes; the boolean travels as an int, and only
         * 1 reads back as true.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            1 == source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeInt(level1_point)
            writeInt(level2_point)
            writeInt(level3_point)
            writeString(pictureURL)
            writeString(endDate)
            writeString(tnc)
            writeInt(displayOrder)
            writeInt(pointType)
            writeInt((if (showGiftQuota) 1 else 0))
            writeInt(quota)
            writeInt(categoryId)
        }

        override fun describeContents() = 0

        /**
         * True when any level cost is nonzero, negative values included; getMinimumDisplayLevel
         * counts only positive costs.
         */
        fun canRedeemed(): Boolean {
            return level1_point != 0 || level2_point != 0 || level3_point != 0
        }

        /**
         * Example: costs 0, 200, 300 give minimum level 2, so a level 1 user sees 200 from level 2
         * and a level 3 user sees 300.
         */
        val giftDisplayPoint: Int get() {  //获得礼品显示的积分：用户等级可兑换时取用户等级的积分，否则取最低可兑换等级的积分
            val userLevel = Sessions.getInstance().getUserLevel()
            val minimumDisplayLevel = getMinimumDisplayLevel() //原有礼品的等级分隔条件
            return if (canRedeemedByMemberLevel(userLevel)) {
                getPointByLevel(userLevel)
            } else {
                getPointByLevel(minimumDisplayLevel)
            }
        }

        //把显示等级转换为英文评级：one_star，two_stars，three_stars，其他为空字符串
        fun toAppierDisplayRating(): String {
            return when (giftDisplayRating) {
                1 -> "one_star"
                2 -> "two_stars"
                3 -> "three_stars"
                else -> ""
            }
        }

        /**
         * Feeds toAppierDisplayRating, so a level outside 1 to 3 turns into an empty rating.
         */
        val giftDisplayRating: Int get() { //获得礼品显示的等级：用户等级可兑换时取用户等级，否则取最低可兑换等级，没有则为0
            val userLevel = Sessions.getInstance().getUserLevel()
            val minimumDisplayLevel = getMinimumDisplayLevel() //原有礼品的等级分隔条件
            return if (canRedeemedByMemberLevel(userLevel)) {
                userLevel
            } else {
                minimumDisplayLevel
            }
        }

        /**
         * Checks levels from 1 upward, so the first positive cost wins; costs 0, 0, 0 give 0.
         */
        private fun getMinimumDisplayLevel(): Int {//返回原有礼品分隔条件中的最小等级
            return when {
                level1_point > 0 -> 1
                level2_point > 0 -> 2
                level3_point > 0 -> 3
                else -> 0
            }
        }

        fun getPointByLevel(level: Int): Int {  //根据用户的等级返回对应的礼品兑换积分
            return when (level) {
                1 -> level1_point
                2 -> level2_point
                3 -> level3_point
                else -> 0
            }
        }

        /**
         * With a minimum of 0, every level from 0 up passes, so such a gift shows level 0 and
         * point 0.
         */
        fun canRedeemedByMemberLevel(memberLevel: Int): Boolean {  //根据用户等级判断是否可兑换
            return memberLevel >= getMinimumDisplayLevel()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gift> = object : Parcelable.Creator<Gift> {
                override fun createFromParcel(source: Parcel): Gift =
                    Gift(source)

                override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)
            }
        }

    }

    /**
     * A list that writeTypedList wrote as null reads back as null here.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(Gift.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(data)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftListResponse> = object : Parcelable.Creator<GiftListResponse> {
            override fun createFromParcel(source: Parcel): GiftListResponse =
                GiftListResponse(source)

            override fun newArray(size: Int): Array<GiftListResponse?> = arrayOfNulls(size)
        }
    }
}
