/*
 * Hosts web content with JavaScript and DOM storage on, and sends some navigations to other apps
 * instead of loading them. The client checks each request in a fixed order: a fixed host path, the
 * fb scheme, http or https links ending in .pdf, and then the registered custom handlers. The
 * first check that matches consumes the URL. setCustomUrlHandler and useDefaultHandler each
 * replace the whole handler map, which the client reads on every navigation.
 */
package com.zenleno.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenleno.BuildFlavor
import com.zenleno.extension.openInExternalBrowser
import com.zenleno.model.CustomUrlHandler

class CommonWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * mutableMapOf keeps insertion order, so when two conditions match a URL, the entry inserted
     * first wins; the keys only keep entries distinct.
     */
    private val customUrlHandlers = mutableMapOf<String, CustomUrlHandler>()

    init {
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Debugging of web contents is on only when the app is marked debuggable, and the static
        // call applies to every WebView in the process.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                val reqUrl = request?.url?.toString()
                // A URL containing this fixed path goes straight to an ACTION_VIEW intent for
                // whatever app claims it.
                if (reqUrl?.contains("www.instagram.com/ar/") == true) {
                    val inAR = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(reqUrl)
                    )
                    context.startActivity(inAR)
                    return true
                }

                val url = request?.url?.toString() ?: ""
                if (url.startsWith("fb://", true)) {
                    openFacebookUrl(context, url)
                    return true
                } else if (url.endsWith(".pdf", true) && isWebScheme(request?.url?.scheme)) {
                    val uri = Uri.parse(url)
                    openPdf(context, uri)
                    return true
                }
                for ((_, handler) in customUrlHandlers) {
                    if (handler.condition(url)) {
                        handler.action(url, webView)
                        return true // URL 已处理，返回 true
                    }
                }
                // This is reached when nothing matched; the base client returns false, so the
                // WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(webView, request)
            }
        }
    }

    /**
     * Prepends an opening body tag with zero margin and padding, so content should be a body
     * fragment rather than a full HTML document.
     */
    fun loadData(content: String) {
        loadDataWithBaseURL(
            "",
            "<body style=\"margin: 0; padding: 0\">" + content, "text/html", "utf-8", ""
        )
        invalidate()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadURLLink(url: String) {
        loadUrl(BuildFlavor.url(url))
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadURLPostData(url: String, postData: String) {
        postUrl(url, postData.toByteArray())
    }


    @SuppressLint("QueryPermissionsNeeded")
    fun openFacebookUrl(context: Context, url: String) {
        val packageManager = context.packageManager
        // If the package is missing, nothing opens, yet the caller still returns true, so the
        // WebView skips the URL as well.
        if (isFacebookInstalled(packageManager)) {
            openUrlViaIntent(url)
        }
    }

    private fun openUrlViaIntent(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            // 执行失败，使用后备方案
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))
        }
    }

    private fun isWebScheme(scheme: String?): Boolean {
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    private fun isFacebookInstalled(packageManager: PackageManager): Boolean {
        return try {
            // The lookup is used as an installed check: NameNotFoundException means the package is
            // absent.
            packageManager.getPackageInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openPdf(context: Context, pdfFileUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(pdfFileUri, "application/pdf")
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the target
        // open a content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no PDF viewer available, the same URI is retried as a plain ACTION_VIEW with no
            // MIME type.
            val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfFileUri.toString()))
            context.startActivity(openIntent)
        }
    }

    fun setCustomUrlHandler(customUrlHandlers: MutableMap<String, CustomUrlHandler>) {
        // Replaces rather than merges. Copying the entries means later changes to the caller's map
        // don't reach this view.
        this.customUrlHandlers.clear()
        this.customUrlHandlers.putAll(customUrlHandlers)
    }

    fun useDefaultHandler() {
        setCustomUrlHandler(
            mutableMapOf(
                "/120thanniversary_promotion/" to CustomUrlHandler(
                    condition = { url -> url.endsWith("/120thanniversary_promotion/") },
                    action = { url, _ ->
                        url.openInExternalBrowser(context)
                    }
                )
            ))
    }
}
