/*
 * Has the same four fields as AddRecycleRecordRequest in a different constructor order. The JSON
 * keys, not the parameter order, decide the serialized form.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class AddRecycleRequest(@SerializedName("lat") var lat: Double,
                        @SerializedName("lng") var lng: Double,
                        @SerializedName("recycleBinId") var recycleBinId: String,
                        @SerializedName("voucherPicture") var voucherPicture: String) : BaseRequest {
}
