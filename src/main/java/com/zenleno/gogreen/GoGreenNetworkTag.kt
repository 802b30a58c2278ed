/*
 * Bundles a string tag with an optional comment request and two optional callbacks, one taking a
 * Boolean and one taking a recycle bin.
 */
package com.zenleno.gogreen

import com.zenleno.network.wwhk.request.AddCommentRequest
import com.zenleno.network.wwhk.response.GetRecycleBinResponse

class GoGreenNetworkTag(tag: String) {
    val tag: String
    var addCommentRequest: AddCommentRequest? = null
    var onUserBinAddedResponse: OnUserBinAddedResponse? = null
    var onRecycleBinResult: ((GetRecycleBinResponse.RecycleBin) -> Unit)? = null

    init {
        this.tag = tag
    }

    interface OnUserBinAddedResponse {
        fun isUserAdded(isUserAdded: Boolean)
    }

}
