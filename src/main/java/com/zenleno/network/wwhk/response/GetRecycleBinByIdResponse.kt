/*
 * Gson model for a list of comments, plus helpers for recycle bin types. Comment is Parcelable and
 * writes and reads its five strings in declaration order. The nested BinType enum pairs each
 * one-letter code with a string resource. Its companion turns selected types into code sets, into
 * lower-case names, or turns a code list into a localized comma-separated label.
 */
package com.zenleno.network.wwhk.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenleno.R

class GetRecycleBinByIdResponse(@SerializedName("data") val data: List<Comment>) : BaseAPIResponse() {

    class Comment(
        @SerializedName("comments") val comments: String,
        @SerializedName("userId") val userId: String,
        @SerializedName("userName") val userName: String,
        @SerializedName("userHeadImgUrl") val userHeadImgUrl: String,
        @SerializedName("createdOn") val createdOn: String
    ) : Parcelable {

        /**
         * readString returns String?. Calling toString keeps the parameters non-null, so a null
         * entry arrives as the text "null".
         */
        constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString().toString(),
            source.readString().toString(),
            source.readString().toString(),
            source.readString().toString()
        )

        /**
         * Must stay in the same order as the reads in the Parcel constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(comments)
            dest.writeString(userId)
            dest.writeString(userName)
            dest.writeString(userHeadImgUrl)
            dest.writeString(createdOn)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
                override fun createFromParcel(source: Parcel): Comment = Comment(source)

                override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
            }

            /**
             * Builds ten GetRecycleBinResponse.Comment entries from fixed values. Only the second
             * argument varies, running from username1 to username10.
             */
            fun dummy(): List<GetRecycleBinResponse.Comment> {
                val list = arrayListOf<GetRecycleBinResponse.Comment>()
                for (i in 1..10) {
                    list.add(GetRecycleBinResponse.Comment("123", "username$i", "userhead", "comment", "2020-05-26 12:49:27"))
                }
                return list
            }
        }

        enum class BinType(val detail: BinTypeDetail) {
            PAPER(BinTypeDetail ("P",R.string.please_select_bin_type_paper)),
            PLASTIC(BinTypeDetail ("L",R.string.please_select_bin_type_plastic)),
            METAL(BinTypeDetail ("M",R.string.please_select_bin_type_metal)),
            GLASS(BinTypeDetail ("G",R.string.please_select_bin_type_glass)),
            OTHER(BinTypeDetail ("O",R.string.please_select_bin_type_other));

            companion object {
                /**
                 * Maps each selected type to its one-letter code. An empty input gives an empty
                 * set.
                 */
                fun convertToString(set: Set<BinType>): Set<String> {
                    val binTypeSet = mutableSetOf<String>()
                    set.forEach {
                        binTypeSet.add(it.detail.code)
                    }
                    return binTypeSet
                }

                /**
                 * Walks values() in enum order, not in the order of binTypes. It appends the
                 * localized name plus ", " for each code present. A null list, or one with no
                 * known codes, yields an empty string.
                 */
                fun getTypeString(binTypes : List<String>?, context: Context): String {
                    val stringBuilder  = StringBuilder()
                    for (type in values()) {
                        if (binTypes?.contains(type.detail.code) == true) {
                            stringBuilder
                                .append(context.getString(type.detail.stringRes))
                                .append(", ")
                        }
                    }
                    // Deletes only the comma of the last separator and leaves a trailing space.
                    // With PLASTIC and PAPER named A and B, "A, B, " becomes "A, B ".
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.deleteCharAt(stringBuilder.length -  2) }
                    val type = stringBuilder.toString()
                    return type
                }

                /**
                 * OTHER maps to "others". The else branch adds an empty string for any code not
                 * listed.
                 */
                fun convertToTypeString(set : Set<BinType>): Set<String> {
                    val binTypeSet = mutableSetOf<String>()
                    set.forEach {
                        val type = when (it.detail.code) {
                            "P"-> "paper"
                            "L" -> "plastic"
                            "M" -> "metal"
                            "G" -> "glass"
                            "O" -> "others"
                            else -> ""
                        }
                        binTypeSet.add(type)
                    }
                    return binTypeSet
                }
            }
        }

        /**
         * Holds the code used on the wire and the string resource id for one bin type.
         */
        class BinTypeDetail(
            @SerializedName("code") val code: String,
            @SerializedName("stringRes") val stringRes: Int
        )
    }
}
