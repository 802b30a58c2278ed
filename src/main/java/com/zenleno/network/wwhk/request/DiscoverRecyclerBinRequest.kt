/*
 * Request that reports an existing recycle bin along with its bin types as strings. Its init calls
 * build() after the fields are assigned, so the session user's name and avatar are included.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.GetRecycleBinResponse

class DiscoverRecyclerBinRequest(recycleBinId:String, recycleType:List<String>) : BaseGoGreenRequest() {


    @SerializedName("recycleBinId")
    var recycleBinId: String = recycleBinId
    @SerializedName("recycleType_temp")
    var recycleType: List<String> = recycleType

    init {
        build()
    }

    companion object {
        /**
         * Converts the BinType set with convertToString and copies the result into a List before
         * constructing the request.
         */
        fun getRequest(recycleBinId: String, binTypeList: Set<GetRecycleBinResponse.Comment.BinType>) =
                DiscoverRecyclerBinRequest(recycleBinId, GetRecycleBinResponse.Comment.BinType.convertToString(binTypeList).toList())
    }

}
