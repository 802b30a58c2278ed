/*
 * Builds a comment on a recycle bin. Its init calls build() after both fields are set, so userName
 * and userHeadImgurl come from the current session.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class AddCommentRequest(
        recycleBinId:String,
        comments: String
) : BaseGoGreenRequest() {
    @SerializedName("recycleBinId")
    var recycleBinId: String = recycleBinId
    @SerializedName("comments")
    var comments: String = comments
    init {
        build()
    }
}
