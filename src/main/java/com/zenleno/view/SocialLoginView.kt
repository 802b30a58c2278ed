package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zenleno.databinding.LayoutSocialButtonBinding

/**
 * One sign-up button: an icon and a label, taken from the layout's android:src and android:text.
 */
class SocialLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val binding = LayoutSocialButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val iconId = attrs?.getAttributeResourceValue(ANDROID_NS, "src", 0) ?: 0
        if (iconId != 0) {
            binding.socialImage.setImageResource(iconId)
        }
        // Set by id so the label follows a language switch.
        val textId = attrs?.getAttributeResourceValue(ANDROID_NS, "text", 0) ?: 0
        if (textId != 0) {
            binding.socialText.setTextById(textId)
        }
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
