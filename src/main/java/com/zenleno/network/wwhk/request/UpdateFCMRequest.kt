/*
 * Request body that sends a device token under "deviceToken" and whether notifications are wanted.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

open class UpdateFCMRequest(
    @SerializedName("deviceToken")
    var id: String,
    @SerializedName("receiveNotification")
    var receiveNotification: Boolean
) : BaseRequest
