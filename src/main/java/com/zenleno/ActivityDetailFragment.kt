/*
 * Shows a campaign page in a WebView and logs a campaign-view analytics event with its URL and
 * name. The link and name arrive as fragment arguments built by init. The page is loaded once the
 * enter animation ends, with a JavaScript bridge named Android that lets the page open a stamp
 * campaign screen. File-upload support for the WebView is delegated to a WebViewFileChooser, set
 * up in onViewCreated and torn down in onDestroy.
 */
package com.zenleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.quantumgraph.sdk.QG
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutActivityDetailBinding
import com.zenleno.util.delegate.IWebViewFileChooser
import com.zenleno.util.delegate.WebViewFileChooser

import org.json.JSONException
import org.json.JSONObject

class ActivityDetailFragment : BackBaseFragment(),  IWebViewFileChooser {
    private val webViewFileChooser = WebViewFileChooser()
    private var _binding: LayoutActivityDetailBinding? = null
    /**
     * Kept apart from the binding because onDestroyView clears _binding before onDestroy, which is
     * where the WebView is destroyed.
     */
    private var webView: WebView? = null

    private val binding get() = _binding!!

    companion object {
        const val REQUEST_LINK = "KEY_REFERRAL"
        const val CAMPAIGN_NAME = "CAMPAIGN_NAME"
        private const val REQUEST_CODE_FILE = 2025

        /**
         * The arguments are read back with the same two keys in initView and onEnterAnimationEnd.
         */
        fun init(link: String, campaignName: String = ""): ActivityDetailFragment {
            val campaignDetailFragment = ActivityDetailFragment()
            val bundle = Bundle()
            bundle.putString(REQUEST_LINK, link)
            bundle.putString(CAMPAIGN_NAME, campaignName)
            campaignDetailFragment.arguments = bundle
            return campaignDetailFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_activity_detail

    override fun initView(view: View) {
        val obj = JSONObject()
        // A JSONException is swallowed, so the event is still logged with whichever fields were
        // added.
        try {
            obj.put("campaign_url", arguments?.getString(REQUEST_LINK))
            obj.put("campaign_name", arguments?.getString(CAMPAIGN_NAME))
        } catch (je: JSONException) {
        }
        QG.getInstance(activity).logEvent(AppierConstant.CAMPAIGN_VIEW, obj)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutActivityDetailBinding.inflate(inflater, container, false)
        webView = binding.actDetailWebView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebViewFileChooser(this, binding.actDetailWebView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
        onDestroyFileChooser()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        // Page scripts can call Android.openStampCampaign(url); that call arrives on a WebView
        // thread, not the main thread.
        binding.actDetailWebView?.addJavascriptInterface(JavaScriptInterface(), "Android")
        binding.actDetailWebView?.useDefaultHandler()
        arguments?.run {
            val link: String? = getString(REQUEST_LINK)
            // Nothing is loaded when no link argument was supplied.
            link?.run {
                binding.actDetailWebView.loadURLLink(this)
            }
        }
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun openStampCampaign(url:String) {
            CampaignWebViewActivity.start(getString(R.string.campaign_title) , url,requireContext(),null)
        }
    }

    // ============================================================================================
    // File Chooser extension
    // ============================================================================================
    override fun initWebViewFileChooser(fragment: Fragment, webView: WebView) {
        webViewFileChooser.initWebViewFileChooser(fragment, webView)
    }

    override fun onDestroyFileChooser() {
        webViewFileChooser.onDestroyFileChooser()
    }
}
