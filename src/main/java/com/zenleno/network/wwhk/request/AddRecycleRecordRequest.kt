/*
 * Request body holding a bin id, coordinates and a voucher picture, each serialized under its
 * annotated JSON key.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class AddRecycleRecordRequest(@SerializedName("recycleBinId") var recycleBinId: String, @SerializedName("lat") var lat: Double,
                              @SerializedName("lng") var lng: Double, @SerializedName("voucherPicture") var voucherPicture: String) : BaseRequest
