/*
 * Request to add a recycle bin at a map position. It carries the bin types as strings and, through
 * BaseGoGreenRequest, the session user's name and avatar.
 */
package com.zenleno.network.wwhk.request

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.GetRecycleBinResponse

class AddRecyclerBinRequest(
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double,
    @SerializedName("address") var address: String,
    @SerializedName("recycleType_temp") var recycleType: List<String>
) : BaseGoGreenRequest() {

    /**
     * build() runs after the constructor properties are assigned, filling userName and
     * userHeadImgurl from Sessions at construction time.
     */
    init {
        build()
    }

    companion object {
        /**
         * Splits the LatLng into lat and lng, converts the BinType set with convertToString into a
         * List, and uses an empty address unless one is given.
         */
        fun getRequest(latLng: LatLng, binTypeList: Set<GetRecycleBinResponse.Comment.BinType>, address: String = "") =
            AddRecyclerBinRequest(
                latLng.latitude,
                latLng.longitude,
                address,
                GetRecycleBinResponse.Comment.BinType.convertToString(binTypeList).toList()
            )
    }

}
