/*
 * Opens a campaign web page in a WebView by POSTing the user's session fields as a form body. The
 * title, URL and optional language id come from the intent that start builds. The page's
 * JavaScript can call a bridge exposed as "Android". Each bridge call except shareMessage posts a
 * CampaignEvent on the default EventBus and closes the activity. Back presses and the toolbar's
 * left icon walk back through the WebView history and only finish the activity once no earlier
 * page is left. initView must inflate the binding before it sets up the toolbar and the WebView,
 * because both read it.
 */
package com.zenleno

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.ActivityCampaignWebviewBinding
import com.zenleno.event.CampaignEvent
import com.zenleno.preference.Sessions
import com.zenleno.util.ShareUtil
import org.greenrobot.eventbus.EventBus
import java.net.URLEncoder

class CampaignWebViewActivity : PopFromBottomActivity() {

    private val webViewTitle: String by lazy {
        intent.getStringExtra(REQUEST_TITLE) ?: ""
    }
    private val webViewUrl: String by lazy {
        intent.getStringExtra(REQUEST_URL) ?: ""
    }
    /**
     * Unlike the title and URL, this stays null when the extra is missing, and then no languageID
     * field is sent.
     */
    private val languageId : String? by lazy {
        intent.getStringExtra(REQUEST_LANGUAGE_ID)
    }
    private lateinit var binding: ActivityCampaignWebviewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.activity_campaign_webview
    override fun onBackPressedSupport() {
        onBack()
    }

    override fun initView() {
        binding = ActivityCampaignWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initWebView()
    }

    private fun initToolbar() {
        binding.campaignToolbar.apply {
            setToolbarTitle(webViewTitle)
            setLeftIconOnClick {
                onBack()
            }
            setRightIconOnClick {
                postEvent(CampaignEvent.HomeTab)
            }
        }
    }

    private fun initWebView() {
        binding.campaignWebView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            // LOAD_NO_CACHE makes each load go to the network instead of using cached pages.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Only methods marked @JavascriptInterface are reachable from the page, as
        // window.Android.earnPoint() and so on.
        binding.campaignWebView.addJavascriptInterface(JavaScriptInterface(), "Android")
        loadUrlWithPost()
    }

    private fun onBack() {
        if (binding.campaignWebView.canGoBack()) {
            binding.campaignWebView.goBack()
        } else {
            finish()
        }
    }

    // Opens the campaign page with the session data sent as a form POST body
    private fun loadUrlWithPost() {
        // mutableMapOf keeps insertion order, so the body lists accessToken, serialId and userId,
        // then languageID when it is present.
        val params = mutableMapOf(
            "accessToken" to Sessions.getInstance().accessToken,
            "serialId" to Sessions.getInstance().serialId,
            "userId" to Sessions.getInstance().userId,
        )
        languageId?.let {
            params["languageID"] = it
        }
        val postData = createUrlEncodedString(params).toByteArray()
        binding.campaignWebView.postUrl(BuildFlavor.url(webViewUrl), postData)
    }

    private fun createUrlEncodedString(params: Map<String, String>): String {
        // Each key and value is form-encoded separately, so {"a b" to "x&y"} becomes "a+b=x%26y",
        // and the pairs are joined with "&".
        return params.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
        }
    }


    /**
     * WebView calls these methods on its own background thread, not the main thread.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun earnPoint() {
            postEvent(CampaignEvent.EarnPoint)
        }

        @JavascriptInterface
        fun myGift() {
            postEvent(CampaignEvent.MyGift)
        }

        @JavascriptInterface
        fun shareMessage(message: String) {
            ShareUtil.share(message, this@CampaignWebViewActivity)
        }

        @JavascriptInterface
        fun inbox() {
            postEvent(CampaignEvent.Inbox)
        }

    }

    /**
     * The event is posted before finish, so any subscriber gets it even though this screen closes
     * right afterwards.
     */
    fun postEvent(campaignEvent: CampaignEvent) {
        EventBus.getDefault().post(campaignEvent)
        finish()
    }

    companion object {
        private const val REQUEST_LANGUAGE_ID = "REQUEST_PARAM"
        private const val REQUEST_TITLE = "REQUEST_TITLE"
        private const val REQUEST_URL = "REQUEST_URL"

        /**
         * Call this to open the screen; languageId may be null, and then the page gets no language
         * field.
         */
        fun start(title: String, url: String, context: Context, languageId: String?) {
            val intent = Intent(context, CampaignWebViewActivity::class.java)
            intent.putExtra(REQUEST_TITLE, title)
            intent.putExtra(REQUEST_URL, url)
            intent.putExtra(REQUEST_LANGUAGE_ID, languageId)
            context.startActivity(intent)
        }
    }
}
