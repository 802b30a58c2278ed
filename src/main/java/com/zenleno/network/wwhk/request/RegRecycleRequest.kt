/*
 * Constructs a go-green request and runs the base class build() at once.
 */
package com.zenleno.network.wwhk.request

class RegRecycleRequest: BaseGoGreenRequest() {
    init {
        build()
    }
}
