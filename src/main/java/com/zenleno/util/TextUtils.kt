package com.zenleno.util

import android.widget.TextView
import androidx.core.text.HtmlCompat

object TextUtils {

    /**
     * Shows HTML markup as styled text. Null text clears the view.
     */
    @JvmStatic
    fun setHtmlText(textView: TextView, html: String?) {
        textView.text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
