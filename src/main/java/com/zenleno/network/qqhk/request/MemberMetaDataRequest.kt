/*
 * Request body for member metadata holding a serial id and an authorization value; the
 * authorization setter prefixes "Bearer ", and init assigns through it.
 */
package com.zenleno.network.qqhk.request

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.request.BaseRequest

class MemberMetaDataRequest(
    authorization: String?,
    serialId: String?
) : BaseRequest {
    @SerializedName("Authorization")
    var authorization: String? = null
        set(value) {
            // A null argument is stored as "Bearer null", and a value that already has the prefix
            // gets it a second time.
            field = "Bearer $value"
        }
    @SerializedName("serialId")
    var serialId: String? = null

    init {
        this.authorization = authorization
        this.serialId = serialId
    }
}
