/*
 * Carries a tag and a URL, both nullable, as a Parcelable so they can be passed through Android
 * bundles or intents.
 */
package com.zenleno

import android.os.Parcel
import android.os.Parcelable

class ActivityDetailEvent(val tag:String?, val url:String?):Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, tag then url; swapping either side would
     * swap the fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDetailEvent> = object : Parcelable.Creator<ActivityDetailEvent> {
            override fun createFromParcel(source: Parcel): ActivityDetailEvent {
                return ActivityDetailEvent(source)
            }

            override fun newArray(size: Int): Array<ActivityDetailEvent?> {
                return arrayOfNulls(size)
            }
        }
    }


}
