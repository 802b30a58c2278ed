/*
 * A password field with an eye icon that switches whether the typed characters are masked. The
 * hint resource id is read from XML before initView inflates the layout and applies it to the
 * labelled field. Each eye click alternates between enableEyeSlash, which masks the text and shows
 * the slashed eye, and disableEyeSlash, which reveals the text. isEyeSlashing records which mode
 * was last applied, and callers reach the inner field through getEditText.
 */
package com.zenleno.view

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import com.zenleno.R
import com.zenleno.databinding.LyEditTextpasswordBinding

open class PasswordEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: LyEditTextpasswordBinding

    /**
     * Starts true without applying either mode, so the first tap always calls disableEyeSlash,
     * whatever the layout shows at first.
     */
    var isEyeSlashing = true
    var hintTextId: Int = 0

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.PasswordEditText).apply {
            try {
                // Stays 0 when the attribute is absent; setPasswordHintText receives that value
                // unchanged.
                hintTextId = getResourceId(0, 0)
            } finally {
                recycle()
            }
        }
        initView()
    }

    private fun initView() {
        binding = LyEditTextpasswordBinding.inflate(LayoutInflater.from(context), this)
        setPasswordHintText(hintTextId)
        binding.eyeImageView.setOnClickListener {
            if (isEyeSlashing) {
                disableEyeSlash()
            } else {
                enableEyeSlash()
            }
        }
    }

    fun setPasswordHintText(textId: Int) {
        binding.floatLabeledEditext.setHint(textId)
    }

    fun getEditText(): EditText {
        return binding.pwEdittext
    }

    fun enableEyeSlash() {
        binding.eyeImageView.setImageResource(R.drawable.eye_slash)
        binding.pwEdittext.transformationMethod = PasswordTransformationMethod.getInstance()
        isEyeSlashing = true
    }

    fun disableEyeSlash() {
        binding.eyeImageView.setImageResource(R.drawable.eye)
        binding.pwEdittext.transformationMethod = HideReturnsTransformationMethod.getInstance()
        isEyeSlashing = false
    }

    companion object {

        const val EDIT_TXT_HINT = "EDIT_TXT_HINT"
    }
}
