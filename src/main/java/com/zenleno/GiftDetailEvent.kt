/*
 * Parcelable event pairing a nullable tag with a nullable gift. The tag is written before the
 * gift, and the Parcel constructor reads them back in that order. It uses the Gift class loader to
 * rebuild the nested Parcelable, so both sides must keep the same order.
 */
package com.zenleno

import android.os.Parcel
import android.os.Parcelable
import com.zenleno.network.wwhk.response.GiftListResponse

class GiftDetailEvent(val tag: String?, val gift: GiftListResponse.Gift?) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readParcelable<GiftListResponse.Gift>(GiftListResponse.Gift::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tag)
        writeParcelable(gift, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftDetailEvent> = object : Parcelable.Creator<GiftDetailEvent> {
            override fun createFromParcel(source: Parcel): GiftDetailEvent = GiftDetailEvent(source)
            override fun newArray(size: Int): Array<GiftDetailEvent?> = arrayOfNulls(size)
        }
    }
}
