/*
 * Declares a setup call taking a fragment and a WebView, and a teardown call.
 */
package com.zenleno.util.delegate

import android.webkit.WebView
import androidx.fragment.app.Fragment

interface IWebViewFileChooser {
    fun initWebViewFileChooser(fragment: Fragment, webView: WebView)

    fun onDestroyFileChooser()
}
