/*
 * Filters a machine list by category, type and district; JSON keys are capitalised, and Gson by
 * default omits filters left null.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class MachineListByFilterRequest(
    @field:SerializedName("CategoryCode")
    var categoryCode: String? = null,
    @field:SerializedName("MachineType")
    var machineType: Int? = null,
    @field:SerializedName("District")
    var district: String? = null
): BaseRequest
