/*
 * Pairs a request tag with an optional listener that receives RegistrantionNextEvent values.
 */
package com.zenleno.network

import com.zenleno.event.RegistrantionNextEvent

class RegistrationNetworkTag(val tag: String) {

    var onTagResponse: OnTagResponse? = null

    interface OnTagResponse {
        fun onNext(event: RegistrantionNextEvent)
    }
}
