/*
 * Holds a "data" list of categories parsed by Gson and lets the whole list cross Android Parcels.
 * writeToParcel hands the list to writeTypedList, which calls each Category's own writeToParcel,
 * and the Parcel constructor rebuilds it through Category.CREATOR.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CategoryListResponse(

    @SerializedName("data")
        val data: List<Category>? = ArrayList()

) : BaseAPIResponse(), Parcelable {
    /**
     * createTypedArrayList returns null when a null list was written, so data can be null after a
     * round trip despite the empty-list default.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(Category.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(data)
    }

    override fun describeContents() = 0

    class Category(
            @SerializedName("categoryID")
            val categoryID: Int? = null,

            @SerializedName("name")
            val name: String? = "",

            @SerializedName("pictureURL")
            val pictureURL: String? = null,

            @SerializedName("displayOrder")
            val displayOrder: Int? = null,

            @SerializedName("hasGreenReward")
            val hasGreenReward: Boolean? = false,

            @SerializedName("cateType")
            val cateType: Int? = null,

            @SerializedName("hutchgoLoginUrl")
            val hutchgoLoginUrl: String? = null,

            @SerializedName("cateLink")
            val cateLink: String? = null,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; the nullable numbers and
         * flag go through readValue so null survives, with casts back to their types.
         */
        constructor(source: Parcel) : this(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString()
        )

        /**
         * Declared in the body, so it is outside the constructor and never written to the Parcel;
         * a rebuilt Category starts unchecked.
         */
        @SerializedName("isChecked")
        var isChecked = false

        /**
         * Any new field must be added here and in the Parcel constructor at the same position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeValue(categoryID)
            writeString(name)
            writeString(pictureURL)
            writeValue(displayOrder)
            writeValue(hasGreenReward)
            writeValue(cateType)
            writeString(hutchgoLoginUrl)
            writeString(cateLink)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(source: Parcel): Category = Category(source)
                override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild the response from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListResponse> = object : Parcelable.Creator<CategoryListResponse> {
            override fun createFromParcel(source: Parcel): CategoryListResponse = CategoryListResponse(source)
            override fun newArray(size: Int): Array<CategoryListResponse?> = arrayOfNulls(size)
        }
    }
}
