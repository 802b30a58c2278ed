/*
 * Holds a list of events from the response's data field and parcels it as a typed list of Event.
 * Each Event writes its fields in a fixed order that its parcel constructor reads back in the same
 * order. certainEvent gives callers the first event, or null when the list is empty.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class EventListResponse(@SerializedName("data") var data: List<Event>) : BaseAPIResponse(), Parcelable {

    /**
     * writeToParcel always writes the non-null data list, so the read returns a list rather than
     * null, which the !! relies on.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Event.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Takes the first element only, so with three events it returns data[0], and with an empty
     * list it returns null rather than throwing.
     */
    val certainEvent : Event? get() {
        return if (data.isNotEmpty()) {
            data[0]
        } else {
            null
        }
    }

    class Event(
            @SerializedName("id") var id: Int? = 0,
            @SerializedName("title") var title: String? = "",
            @SerializedName("description") var description: String? = "",
            @SerializedName("tnc") var tnc: String? = "",
            @SerializedName("pictureurl") var pictureURL: String? = "",
            @SerializedName("startDate") var startDate: String? = "",
            @SerializedName("endDate") var endDate: String? = "",
            @SerializedName("joined") var joined: Boolean = false,
            @SerializedName("targetStepCount") var targetStepCount: Int = 0
    ) : Parcelable {
        /**
         * id is read with readValue so that a null id written by writeValue comes back as null.
         * joined is rebuilt from the 1 or 0 written by writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readInt()) {

        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(tnc)
            dest.writeString(pictureURL)
            dest.writeString(startDate)
            dest.writeString(endDate)
            // Booleans are stored as an int here, and the constructor treats only 1 as true.
            dest.writeInt(if (joined) 1 else 0)
            dest.writeInt(targetStepCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                override fun createFromParcel(source: Parcel): Event = Event(source)
                override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
            }

            /**
             * Does the same as CREATOR.createFromParcel, but as a plain companion function rather
             * than through the Creator interface.
             */
            fun createFromParcel(parcel: Parcel): Event {
                return Event(parcel)
            }

            fun newArray(size: Int): Array<Event?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventListResponse> = object : Parcelable.Creator<EventListResponse> {
            override fun createFromParcel(parcel: Parcel): EventListResponse {
                return EventListResponse(parcel)
            }

            override fun newArray(size: Int): Array<EventListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
