/*
 * A Parcelable event that carries no data. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so an unparcelled instance is simply a new empty event.
 */
package com.zenleno

import android.os.Parcel
import android.os.Parcelable

class CrossRedeemHistoryEvent() : Parcelable {

    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrossRedeemHistoryEvent> = object : Parcelable.Creator<CrossRedeemHistoryEvent> {
            override fun createFromParcel(source: Parcel): CrossRedeemHistoryEvent = CrossRedeemHistoryEvent(source)
            override fun newArray(size: Int): Array<CrossRedeemHistoryEvent?> = arrayOfNulls(size)
        }
    }
}
