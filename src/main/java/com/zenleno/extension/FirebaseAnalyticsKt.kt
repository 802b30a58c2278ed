/*
 * Shorthand wrappers around FirebaseAnalytics.logEvent: one logs an event with no parameters, the
 * other sends the integer id as an ITEM_ID string together with ITEM_NAME.
 */
@file:JvmName("FirebaseAnalyticsKt")

package com.zenleno.extension

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.logEvent(name: String) {
    logEvent(name, null)
}

fun FirebaseAnalytics.logEventWithContent(id: Int, itemName: String, name: String) {
    val params = Bundle()
    params.putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
    logEvent(
        name,
        params
    )
}
