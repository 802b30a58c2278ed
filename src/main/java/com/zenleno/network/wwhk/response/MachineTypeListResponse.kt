/*
 * Maps a machine-type list reply from JSON through Gson's SerializedName keys; each Type holds a
 * numeric type with its display name, colour code and pin image path, all nullable.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class MachineTypeListResponse(
        @SerializedName("data")
        val data: MutableList<Type>
) : BaseAPIResponse() {

    class Type(
            @SerializedName("MachineType")
            var machineType: Int?,
            @SerializedName("MachineTypeName")
            val machineTypeName: String?,
            @SerializedName("ColorCode")
            val colorCode: String?,
            @SerializedName("PinImagePath")
            val pinImagePath: String?
    ) {

    }

}
