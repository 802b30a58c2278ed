/*
 * Shows a bottom dialog with a web page loaded from url, a close button and a toolbar title taken
 * from the page. Back and outside touches cannot close it, so only the close view dismisses it.
 * Links whose URL contains the Instagram AR path are sent to an ACTION_VIEW intent, and all other
 * links use the default WebView handling.
 */
package com.zenleno

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutHomeNoticeBinding

class HomeNoticeDialog(context: Context, val url: String?) :
    BottomBaseDialog<HomeNoticeDialog>(context) {

    private var _binding: LayoutHomeNoticeBinding? = null
    private val binding get() = _binding!!
    override fun setUiBeforShow() {
        binding.noticeCloseView.setOnClickListener {
            dismiss()
        }
        // A null url loads no page, but the close button and the WebViewClient are still set up.
        url?.let { binding.noticeWebView.loadURLLink(it) }
            binding.noticeWebView.setWebViewClient(object : WebViewClient(){
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val targetUrl = request?.url?.toString()
                    // This is a plain substring test, so any URL containing that path matches;
                    // returning true keeps the WebView from loading it.
                    if (view != null && targetUrl?.contains("www.instagram.com/ar/") == true){
                        // 使用Intent启动系统浏览器打开目标网址
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
                        context.startActivity(intent)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The title is set after every finished page load, and a null title becomes an
                    // empty string.
                    binding.noticeThemeToolbar.setToolbarTitle(view.title ?: "")
                }
            })
    }

    override fun onCreateView(): View {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        _binding = LayoutHomeNoticeBinding.inflate(layoutInflater, null,false)
        return binding.root
    }
}
