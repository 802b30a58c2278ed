/*
 * Wraps one tag URL string, serialized under the tagUrl key.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class EarnPointRequest(@SerializedName("tagUrl") var tagUrl: String) : BaseRequest {
}
