/*
 * Pairs a string tag with a mutable, default-constructed MGM detail.
 */
package com.zenleno.view

import com.zenleno.network.wwhk.response.GetCurrentMGMDetailResponse

class ProfileTag(val tag: String) {
    var mgmDetail = GetCurrentMGMDetailResponse.MGMDetail()
}
