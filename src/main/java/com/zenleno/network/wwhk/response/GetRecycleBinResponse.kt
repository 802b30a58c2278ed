/*
 * Models the recycling-bin list returned by the API. Each RecycleBin carries a position, address
 * text, recycle-type codes and its Comments. Both RecycleBin and Comment can be written to and
 * rebuilt from an Android Parcel; a round trip works only while each constructor(source) reads
 * fields in exactly the order writeToParcel writes them. RecycleBin hands its comment list to
 * Comment.CREATOR. BinType ties the one-letter codes found in recycleType to string resources and
 * to lowercase names, with helpers that turn codes or sets of types into labels, codes or names.
 */
package com.zenleno.network.wwhk.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.zenleno.R

class GetRecycleBinResponse(
    @SerializedName("data")
    val data: List<RecycleBin>
) : BaseAPIResponse() {

    class RecycleBin(
        @SerializedName("id") val id: String,
        @SerializedName("userId") val userId: String? = "",
        @SerializedName("isShow") val isShow: Boolean = false,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("foundDate") val foundDate: String? = "",
        @SerializedName("address") val address: String? = "",
        @SerializedName("addressTC") val addressTC: String? = "",
        @SerializedName("userName") val userName: String? = "",
        @SerializedName("userHeadImgUrl") val userHeadImgUrl: String? = "",
        @SerializedName("recycleType") val recycleType: List<String>? = null,
        @SerializedName("comments") var comments: List<Comment>
    ) : Parcelable {

        /**
         * Packs lat and lng, in that order, into the Maps LatLng type.
         */
        fun toLagLng() = LatLng(lat, lng)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(id)
                it.writeString(userId)
                // The Boolean is stored as 1 or 0, and the parcel constructor treats only 1 as
                // true.
                it.writeInt(if (isShow) 1 else 0)
                it.writeDouble(lat)
                it.writeDouble(lng)
                it.writeString(foundDate)
                it.writeString(address)
                it.writeString(addressTC)
                it.writeString(userName)
                it.writeString(userHeadImgUrl)
                it.writeStringList(recycleType)
                // Comments go in as a typed list so the parcel constructor can rebuild them
                // through Comment.CREATOR.
                it.writeTypedList(comments)
            }
        }

        /**
         * Reads back in the order writeToParcel wrote: id, userId, isShow, lat, lng, five strings,
         * recycleType, then comments. Reordering either side shifts every later field. A null id
         * read becomes the text "null" through toString, and the !! throws if no comment list is
         * found.
         */
        constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString(),
            1 == source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.createTypedArrayList(Comment.CREATOR)!!
        )

        companion object {
            // @JvmField exposes CREATOR as a static field, which the Parcelable framework looks up
            // by name.
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecycleBin> {
                override fun createFromParcel(parcel: Parcel): RecycleBin {
                    return RecycleBin(parcel)
                }

                override fun newArray(size: Int): Array<RecycleBin?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Comment(
        @SerializedName("userId") val userId: String,
        @SerializedName("userName") val userName: String,
        @SerializedName("userHeadImgUrl") val userHeadImgUrl: String?,
        @SerializedName("comments") val comments: String,
        @SerializedName("createdOn") val createdOn: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.let {
                it.writeString(userId)
                it.writeString(userName)
                it.writeString(userHeadImgUrl)
                it.writeString(comments)
                it.writeString(createdOn)
            }
        }

        /**
         * userHeadImgUrl stays nullable, while the other four strings go through toString, so a
         * null read becomes "null".
         */
        constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString().toString(),
            source.readString(),
            source.readString().toString(),
            source.readString().toString()
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Comment> {
                override fun createFromParcel(parcel: Parcel): Comment {
                    return Comment(parcel)
                }

                override fun newArray(size: Int): Array<Comment?> {
                    return arrayOfNulls(size)
                }
            }

            // Builds ten placeholder comments, with i running 1 to 10 and names username1 to
            // username10, all sharing the same userId, text and timestamp.
            fun dummy(): List<Comment> {
                val list = mutableListOf<Comment>()
                for (i in 1 until 11) {
                    list.add(Comment("123", "username$i", "userhead", "comment", "2020-05-26 12:49:27"))
                }
                return list
            }
        }

        /**
         * Each type pairs a one-letter code, matched against RecycleBin.recycleType entries, with
         * a string resource for its label.
         */
        enum class BinType(val detail: BinTypeDetail) {
            PAPER(BinTypeDetail("P", R.string.please_select_bin_type_paper)),
            PLASTIC(BinTypeDetail("L", R.string.please_select_bin_type_plastic)),
            METAL(BinTypeDetail("M", R.string.please_select_bin_type_metal)),
            GLASS(BinTypeDetail("G", R.string.please_select_bin_type_glass)),
            OTHER(BinTypeDetail("O", R.string.please_select_bin_type_other));

            companion object {
                /**
                 * Turns type codes into a comma-separated label string. A null list, or one with
                 * no known codes, gives an empty string, and unknown codes are ignored.
                 */
                fun getTypeString(
                    list: List<String>?,
                    context: Context
                ): String {
                    val builder = StringBuilder()
                    // Each type is appended at most once, in enum order
                    values().forEach { bin ->
                        if (list?.any { bin.detail.code == it } == true) {
                            builder.append(context.getString(bin.detail.stringRes))
                                .append(", ")
                        }
                    }
                    if (builder.isNotEmpty()) {
                        // For ["G", "P"] the builder holds paper's label, ", ", glass's label, ",
                        // ". Deleting index length - 2 drops the last comma, and its trailing
                        // space remains.
                        builder.deleteCharAt(builder.length - 2)
                    }
                    return builder.toString()
                }

                /**
                 * Maps each type to its one-letter code, so {PAPER, OTHER} gives {"P", "O"}.
                 */
                fun convertToString(set: Set<BinType>): Set<String> {
                    val stringSet: MutableSet<String> = mutableSetOf()
                    set.forEach {
                        stringSet.add(it.detail.code)
                    }
                    return stringSet
                }

                /**
                 * Maps each type to a lowercase name chosen by its code. OTHER becomes "others",
                 * not "other".
                 */
                fun convertToTypeString(set: Set<BinType>): Set<String> {
                    val stringSet: MutableSet<String> = mutableSetOf()
                    set.forEach {
                        stringSet.add(
                            when (it.detail.code) {
                                "P" -> "paper"
                                "L" -> "plastic"
                                "M" -> "metal"
                                "G" -> "glass"
                                "O" -> "others"
                                else -> ""
                            }
                        )
                    }
                    return stringSet
                }
            }
        }

        /**
         * Holds the code that recycleType entries are compared with, and a string resource id that
         * getTypeString resolves through the Context.
         */
        class BinTypeDetail(
            @SerializedName("code") val code: String,
            @SerializedName("stringRes") val stringRes: Int
        )
    }
}
