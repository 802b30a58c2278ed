/*
 * Maps the nearest-retail-location reply and regroups its locations into the shared
 * Memory.retailLocationMap, keyed by RetailKey. notifyRetailLocationMapChanged discards the
 * previous map on every call, so the map reflects only the list it was last given. RetailLocation
 * carries one shop's position, address, opening details and pin settings. It writes them to a
 * Parcel in a fixed field order that its Parcel constructor reads back.
 */
package com.zenleno.network.wwhk.response

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zenleno.Memory
import com.zenleno.extension.containsKey
import com.zenleno.extension.getKey
import com.zenleno.retail.RetailKey

class NearestRetailLocationResponse(
        @SerializedName("data")
        val data: List<RetailLocation>
) : BaseAPIResponse() {

    companion object {
        /**
         * Builds a fresh LinkedHashMap, so groups keep the order in which each new key is first
         * added. For each location, the extension lookup by retailType decides whether to append
         * it to an existing list. Otherwise a RetailKey from this location's retailType,
         * displayOrder and pinIcon starts a one-element list. With locations A and B of type "x"
         * and C of type "y", a matching lookup gives {x: [A, B], y: [C]}. An empty input leaves an
         * empty map.
         */
        fun notifyRetailLocationMapChanged(retailLocationList: List<RetailLocation>) {
            Memory.retailLocationMap = LinkedHashMap()
            retailLocationList.forEach {
                Memory.retailLocationMap?.let { retailLocationMap->
                    if (retailLocationMap.containsKey<MutableList<RetailLocation>>(key = it.retailType)) {
                        retailLocationMap.getKey<MutableList<RetailLocation>>(it.retailType)?.add(it)
                    } else {
                        retailLocationMap[RetailKey(it.retailType, it.displayOrder, it.pinIcon)] =
                                mutableListOf(it)
                    }
                }
            }
            Log.d("retail location", Gson().toJson(Memory.retailLocationMap))
        }
    }


    class RetailLocation(
            @SerializedName("id")
            val id: Int,
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lng")
            val lng: Double,
            @SerializedName("address")
            val address: String,
            @SerializedName("retailType")
            val retailType: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("displayOrder")
            val displayOrder: Int,
            @SerializedName("isEnabled")
            val isEnabled: Boolean,
            @SerializedName("pinIcon")
            val pinIcon: Int,
            @SerializedName("createdOnUtc")
            val createdOnUtc: String? = null,
            @SerializedName("district")
            val district: String,
            @SerializedName("businessHour")
            val businessHour: String,
            @SerializedName("contactNo")
            val contactNo: String
    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them; createdOnUtc keeps a null,
         * while the other strings turn a null read into the text "null".
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readDouble(),
                source.readDouble(),
                source.readString().toString(),
                source.readString().toString(),
                source.readString().toString(),
                source.readInt(),
                1 == source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString().toString(),
                source.readString().toString(),
                source.readString().toString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeDouble(lat)
            writeDouble(lng)
            writeString(address)
            writeString(retailType)
            writeString(name)
            writeInt(displayOrder)
            // The flag travels as an int, 1 for true and 0 for false, matching the 1 == readInt()
            // check on read.
            writeInt((if (isEnabled) 1 else 0))
            writeInt(pinIcon)
            writeString(createdOnUtc)
            writeString(district)
            writeString(businessHour)
            writeString(contactNo)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RetailLocation> = object : Parcelable.Creator<RetailLocation> {
                override fun createFromParcel(source: Parcel): RetailLocation = RetailLocation(source)
                override fun newArray(size: Int): Array<RetailLocation?> = arrayOfNulls(size)
            }
        }
    }
}
