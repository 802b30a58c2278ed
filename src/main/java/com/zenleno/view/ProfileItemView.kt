/*
 * Row view that inflates its layout into itself, reads a title string resource, an image resource
 * and a clickable flag from XML attributes, and applies them through the same public setters that
 * callers use later. Clickability sets the view's clickable and enabled state and its look: the
 * text colour switches between two greys, and a trailing arrow shows or hides.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zenleno.R
import com.zenleno.databinding.ListItemProfileBinding

class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private var title = 0
    private var imageRes = 0
    private var isClickEnabled = false
    /**
     * Property initializers run in declaration order before the init block, so the setters called
     * from init can already use this binding.
     */
    private val binding: ListItemProfileBinding =
        ListItemProfileBinding.inflate(LayoutInflater.from(getContext()), this, true)


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView).apply {
            try {
                // Styleable indices: 2 = title, 1 = image, 0 = clickable
                title = getResourceId(2, 0)
                imageRes = getResourceId(1, 0)
                // Clickable defaults to true when the attribute is absent, while the resource ids
                // default to 0 and are then skipped below.
                isClickEnabled = getBoolean(0, true)
            } finally {
                recycle()
            }
        }

        if (title != 0) {
            setTitle(title)
        }

        if (imageRes != 0) {
            setImage(imageRes)
        }
        setButtonClickable(isClickEnabled)
    }

    fun setButtonClickable(isEnabled: Boolean) {
        isClickEnabled = isEnabled
        isClickable = isEnabled
        this.isEnabled = isClickEnabled
        if (isClickEnabled)  {
            binding.itemTextView.setTextColor(ContextCompat.getColor(context, R.color.grey))
            binding.profileArrow.visibility = VISIBLE
        } else {
            binding.itemTextView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
            binding.profileArrow.visibility = GONE
        }
    }

    fun setTitle(title: Int) {
        this.title = title
        binding.itemTextView.setTextById(title)
    }

    fun setImage(resId: Int) {
        this.imageRes = resId
        binding.itemImageView.setImageResource(resId)
    }

}
