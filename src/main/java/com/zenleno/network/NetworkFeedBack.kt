/*
 * Carries a mutable flag that is false by default along with network callbacks.
 */
package com.zenleno.network

class NetworkFeedBack(var isContinueShowing: Boolean = false)
