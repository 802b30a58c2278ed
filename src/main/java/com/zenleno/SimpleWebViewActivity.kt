/*
 * Shows a web page whose title and URL arrive as intent extras set by start. initView shows the
 * title in the toolbar and loads the URL through loadURLLink. It also installs a chrome client and
 * exposes a JavaScript object named "Android". Page script can call openStampCampaign on that
 * object, which closes this screen and opens CampaignWebViewActivity with the given URL.
 */
package com.zenleno

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutSimpleWebviewBinding

class SimpleWebViewActivity : PopFromBottomActivity() {

    private lateinit var binding: LayoutSimpleWebviewBinding

    override fun initView() {
        binding = LayoutSimpleWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read here only for the log; a missing extra is logged as an empty string.
        val url = intent.getStringExtra(REQUEST_URL)
        Log.d("simplewebview", url ?: "")

        initThemeToolbar(false)
        // The toolbar text is made visible only when a title extra exists; start always puts one.
        intent.getStringExtra(REQUEST_TITLE)?.let {
            binding.lyThemeToolbar.toolbarTextview.visibility = View.VISIBLE
            binding.lyThemeToolbar.toolbarTextview.setTextWithString(it)
        }

        intent.getStringExtra(REQUEST_URL)?.let {
            binding.simpleWebView.loadURLLink(it)
        }

        binding.simpleWebView.webChromeClient = object : WebChromeClient() {
            // Returns a new 10x10 ARGB_8888 bitmap, whose pixels start fully transparent, as the
            // poster for videos without one.
            override fun getDefaultVideoPoster(): Bitmap? {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            }
        }

        binding.simpleWebView.useDefaultHandler()
        // Page script reaches this object as window.Android, and only methods marked
        // @JavascriptInterface are callable.
        binding.simpleWebView.addJavascriptInterface(
            JavaScriptInterface(),
            "Android"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cross -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val REQUEST_TITLE: String = "REQUEST_TITLE"
        private const val REQUEST_URL: String = "REQUEST_URL"

        /**
         * The only entry point that fills both extras; the keys are private to this class.
         */
        fun start(title: String, url: String, context: Context) {
            val intent = Intent(context, SimpleWebViewActivity::class.java)
            intent.putExtra(REQUEST_TITLE, title)
            intent.putExtra(REQUEST_URL, url)
            context.startActivity(intent)
        }
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun openStampCampaign(url: String) {
            // Finishing first removes this screen, so going back from the campaign screen does not
            // return here.
            finish()
            val title = getString(R.string.campaign_title)
            // The campaign title comes from resources, not from the page, and the last argument is
            // passed as null.
            CampaignWebViewActivity.start(title, url, this@SimpleWebViewActivity, null)
        }
    }
}
