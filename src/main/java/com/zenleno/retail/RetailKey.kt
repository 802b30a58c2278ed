/*
 * A Gson-mapped retail category: its type name, display order and the pin icon code passed to
 * LocationUIManager.
 */
package com.zenleno.retail

import com.google.gson.annotations.SerializedName

class RetailKey(
        @SerializedName("retailType")
        val retailType: String,
        @SerializedName("displayOrder")
        val displayOrder: Int,
        @SerializedName("pinIcon")
        val pinIcon: Int
)
