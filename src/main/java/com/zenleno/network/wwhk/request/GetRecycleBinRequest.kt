/*
 * Wraps one recycle bin id, sent under the Gson name recycleBinId.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class GetRecycleBinRequest(
    @field:SerializedName("recycleBinId")
    var recycleBinId: String,
) : BaseRequest
