/*
 * Parcelable event pairing a nullable tag with a nullable gift category. writeToParcel writes the
 * tag and then the category. The Parcel constructor reads them back in that same order, using the
 * Category class loader to rebuild the category. Changing the order on either side breaks
 * unparcelling.
 */
package com.zenleno

import android.os.Parcel
import android.os.Parcelable
import com.zenleno.network.wwhk.response.CategoryListResponse

class GiftCategoryEvent(val tag: String?, val category: CategoryListResponse.Category?) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readParcelable<CategoryListResponse.Category>(CategoryListResponse.Category::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tag)
        writeParcelable(category, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCategoryEvent> = object : Parcelable.Creator<GiftCategoryEvent> {
            override fun createFromParcel(source: Parcel): GiftCategoryEvent = GiftCategoryEvent(source)
            override fun newArray(size: Int): Array<GiftCategoryEvent?> = arrayOfNulls(size)
        }
    }
}
