/*
 * Request body that sends a step count, as a string, under "steps".
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class SyncStepRequest(
    @SerializedName("steps")
    var steps: String
) :
    BaseRequest
