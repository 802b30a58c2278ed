/*
 * Maps a JSON response whose data array lists RVM entries, each with an id, coordinates, names, a
 * category, a type and text fields.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

data class RvmLocationResponse(
    @SerializedName("data")
    var data: ArrayList<Data> = ArrayList()
) : BaseAPIResponse() {
    /**
     * Every constructor parameter has a default, so Kotlin also generates a no-argument
     * constructor; keys missing from the JSON then keep these defaults, such as 0.0 for
     * coordinates or "" for text.
     */
    data class Data(
        @SerializedName("Id")
        var id: Int = 0,
        @SerializedName("Latitude")
        var latitude: Double = 0.0,
        @SerializedName("Location")
        var location: String = "",
        @SerializedName("Longitude")
        var longitude: Double = 0.0,
        @SerializedName("MachineId")
        var machineId: String = "",
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("RVMCategory")
        var rVMCategory: String = "",
        @SerializedName("MachineType")
        var machineType: Int = 0,
        @SerializedName("District")
        var district: String = "",
        @SerializedName("BusinessHour")
        var businessHour: String = "",
        @SerializedName("Information")
        var info: String = "",
    )
}
