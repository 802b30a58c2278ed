/*
 * A WebView for HTML fragments that sets a default font size of 13 and overlay scrollbars. Each
 * non-empty fragment is wrapped in a body tag with zero margin and either 16 or 0 padding, then
 * loaded with empty base and history URLs.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class GiftRedemptionWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        // 初始化WebView设置
        settings.defaultFontSize = 13
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
    }

    // 加载带有默认边距的HTML内容
    fun loadDataWithDefaultPadding(content: String) {
        // Empty content is ignored, so whatever was loaded before stays on screen.
        if (content.isNotEmpty()) {
            loadDataWithBaseURL(
                "",
                "<body style=\"margin: 0; padding: 16\">$content",
                "text/html",
                "utf-8",
                ""
            )
            invalidate() // 刷新视图
        }
    }

    // 加载HTML内容
    fun loadData(content: String) {
        // A one-argument overload, separate from WebView's three-argument loadData, and like the
        // padded variant it skips empty content.
        if (content.isNotEmpty()) {
            loadDataWithBaseURL(
                "",
                "<body style=\"margin: 0; padding: 0\">$content",
                "text/html",
                "utf-8",
                ""
            )
            invalidate() // 刷新视图
        }
    }
}
