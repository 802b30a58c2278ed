/*
 * Lets a WebView's file inputs open an Android picker and returns the picked URIs to the page.
 * initWebViewFileChooser registers one activity-result launcher on the fragment, then installs a
 * WebChromeClient whose onShowFileChooser stores the page's callback and launches the chooser
 * intent. The launcher's result handler answers that stored callback and then clears it, so both
 * halves share the filePathCallback field. AndroidX only allows result registration before the
 * fragment is started, so the first init call must come early in the fragment's lifecycle.
 */
package com.zenleno.util.delegate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A delegate for handling file selection for WebView file upload input tags,
 * Example usage:
 * in the host fragment:
 *
 * ```
 * private val webViewFileChooser = WebViewFileChooser()
 * val binding = LayoutCommonWebviewBinding.inflate(inflater, container, false)
 * ...
 * // this will set WebchromeClient and create Android's result launcher.
 * webViewFileChooser.initWebViewFileChooser(this, binding.webview)
 * ...
 * override fun onDestroy() {
 *   super.onDestroy()
 *   webViewFileChooser.onDestroyFileChooser()
 * }
 *
 * ```
 *
 * @constructor
 * Create empty Web view file chooser
 */

class WebViewFileChooser : IWebViewFileChooser {

    /**
     * Created only on the first init call and reused afterwards, so results always go through the
     * first fragment's registration.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Last non-null selection, sent again when a later pick is cancelled or returns nothing.
     */
    private var previousResult: Array<Uri>? = null

    override fun initWebViewFileChooser(fragment: Fragment, webView: WebView) {
        if (launcher == null) {
            launcher =
                fragment.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result != null) {
                        val resVal: Array<Uri>? =
                            if (result.resultCode == Activity.RESULT_OK) {
                                WebChromeClient.FileChooserParams.parseResult(
                                    result.resultCode,
                                    result.data
                                )
                            } else {
                                null
                            }
                        // A cancelled pick answers with previousResult, which is null before any
                        // successful pick; clearing the field afterwards gives one answer per
                        // request.
                        filePathCallback?.onReceiveValue(resVal ?: previousResult)
                        if (resVal != null)
                            previousResult = resVal
                        filePathCallback = null
                    }
                }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val intent: Intent? = fileChooserParams?.createIntent()
                // With null params there is no intent, so the page is answered with null at once
                // and false is returned.
                if (intent == null) {
                    filePathCallback?.onReceiveValue(null)
                    return false
                }
                // Replaces any earlier pending callback; the result handler reads this field when
                // the picker returns.
                this@WebViewFileChooser.filePathCallback = filePathCallback
                launcher?.launch(intent)
                return true
            }
        }
    }

    override fun onDestroyFileChooser() {
        filePathCallback = null
    }
}
