/*
 * Pairs a URL predicate with an action that takes the URL and an optional WebView.
 */
package com.zenleno.model

import android.webkit.WebView

data class CustomUrlHandler(
    val condition: (String) -> Boolean,
    val action: (String , WebView?) -> Unit
)
