/*
 * PasswordEditText subclass that adds a check-mark image, shown or hidden from a boolean read from
 * XML and later changed through setChecked. The boolean field tracks whether the mark is visible.
 * Init reads the attribute, inflates the binding and then applies the flag, in that order because
 * setChecked needs the binding.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.zenleno.R
import com.zenleno.databinding.LyEditTextReenterPasswordBinding

class ReenterPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PasswordEditText(
    context, attrs, defStyleAttr
) {

    private var visibility = false
    private lateinit var binding: LyEditTextReenterPasswordBinding

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RenterPasswordEditText)?.apply {
            try {
                visibility = this.getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        initView()
        setChecked(visibility)
    }

    // Exposed on the JVM as getVisibility()Z, next to View.getVisibility()I
    @JvmName("getVisibility")
    fun getVisibilityChecked(): Boolean = this.visibility

    /**
     * Only stores the flag. The check-mark image keeps its state until setChecked is called.
     */
    fun setVisibility(visibility: Boolean) {
        this.visibility = visibility
    }

    private fun initView() {
        // Inflates with this view as root, so the layout's views are attached to it.
        binding = LyEditTextReenterPasswordBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setChecked(isChecked: Boolean) {
        if(isChecked) {
            visibility = true
            binding.checkedImageView.visibility = View.VISIBLE
        } else {
            visibility = false
            binding.checkedImageView.visibility = View.GONE
        }
    }

}
