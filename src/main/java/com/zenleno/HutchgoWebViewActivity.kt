/*
 * Shows a web page in a bottom-pop activity by posting a form body to the model's url rather than
 * loading a plain GET. The start method packs a HutchgoWebModel into a Bundle nested inside the
 * Intent. initView reads it back through the same two keys, binds the layout, and installs a
 * WebViewClient that hands flagged links to other apps. It then sets the optional toolbar title
 * and sends the POST. Everything depends on initView running before any other use of binding.
 */
package com.zenleno

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutSimpleWebviewBinding
import com.zenleno.lang.Language
import com.zenleno.model.HutchgoWebModel
import com.zenleno.view.TextView
import java.net.URLEncoder
import java.util.Locale

class HutchgoWebViewActivity : PopFromBottomActivity() {
    private var _binding: LayoutSimpleWebviewBinding? = null
    /**
     * Throws if read before initView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {
        val REQUEST_OBJECT = "REQUEST_OBJECT"
        val REQUEST_S_OBJECT = "REQUEST_S_OBJECT"
        /**
         * The model sits in a Bundle under REQUEST_S_OBJECT, and that Bundle is stored under
         * REQUEST_OBJECT. initView reads it back through both keys, so renaming either breaks
         * opening the page.
         */
        fun start(model: HutchgoWebModel, context: Context) {
            val intent = Intent(context, HutchgoWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(REQUEST_S_OBJECT, model)
            intent.putExtra(REQUEST_OBJECT, bundle)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_simple_webview
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The cross item comes from the nav_cross menu inflated in onCreateOptionsMenu and
            // simply closes the page.
            R.id.cross -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the view inflated from
        // getLayoutId.
        _binding = LayoutSimpleWebviewBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initThemeToolbar(false)
        binding.simpleWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Links flagged with "external=true" open outside the web view
                if (request?.url?.toString()?.contains("external=true") == true) {
                    // Returning true stops the web view from also loading the flagged link itself.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())))
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        })

        // Throws if the activity was started without the nested bundle, for example by an Intent
        // not built through start.
        val model = intent.getBundleExtra(REQUEST_OBJECT)!!.getSerializable(REQUEST_S_OBJECT)!! as HutchgoWebModel
        // The toolbar title is made visible only when the model carries a non-null title, so it
        // otherwise keeps its layout default.
        model.title?.let {
            binding.lyThemeToolbar.findViewById<TextView>(R.id.toolbar_textview).apply {
                visibility = View.VISIBLE
                setTextWithString(it)
            }
        }

        // Form-encoded POST body; language is "1" for English, "2" otherwise
        val post1 = StringBuilder("url=").append(URLEncoder.encode(model.directTargetUrl, "UTF-8"))
            .append("&token=").append(URLEncoder.encode(model.token, "UTF-8"))
            .append("&language=").append(URLEncoder.encode(if (Language.getInstance().language == Locale.ENGLISH) "1" else "2", "UTF-8")).toString()
        val postUrl = model.url
        // The body goes to model.url, while directTargetUrl travels only inside the body as the
        // url field.
        binding.simpleWebView.loadURLPostData(postUrl, post1)
    }
}
