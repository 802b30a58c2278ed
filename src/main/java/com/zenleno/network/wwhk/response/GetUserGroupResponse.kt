/*
 * Wraps a single GroupInfo holding a group's ids, name and member list. GroupInfo can pass through
 * an Android Parcel: it writes its three strings and then its member list, and the parcel
 * constructor reads them back in that same order.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GetUserGroupResponse(
    @SerializedName("data") val data: GroupInfo
) : BaseAPIResponse() {

    class GroupInfo(
        @SerializedName("id") val id: String,
        @SerializedName("groupId") val groupId: String,
        @SerializedName("groupName") val groupName: String,
        @SerializedName("groupMembers") val groupMembers: List<String>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(id)
                it.writeString(groupId)
                it.writeString(groupName)
                it.writeStringList(groupMembers)
            }
        }

        /**
         * Each string read goes through toString, so a null becomes "null". The !! throws if no
         * member list is found.
         */
        constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString().toString(),
            source.readString().toString(),
            source.createStringArrayList()!!
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GroupInfo> {
                override fun createFromParcel(parcel: Parcel): GroupInfo {
                    return GroupInfo(parcel)
                }

                override fun newArray(size: Int): Array<GroupInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
