/*
 * Carries a single MoneyBackId value, serialized under the same JSON key.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class AddMBIdRequest(MoneyBackId: String) : BaseRequest {
    @SerializedName("MoneyBackId")
    var MoneyBackId: String = MoneyBackId
}
