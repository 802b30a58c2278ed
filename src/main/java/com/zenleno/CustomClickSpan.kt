/*
 * Clickable text span that runs a callback on click and draws its text bold in the given color,
 * underlined only when shouldUnderline is true, which is false by default.
 */
package com.zenleno

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickSpan(private val onClickListener: () -> Unit,
                      private val textColor: Int,
                      private val shouldUnderline: Boolean = false) : ClickableSpan() {

    override fun onClick(p0: View) {
        onClickListener()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = shouldUnderline
        ds.color = textColor
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
