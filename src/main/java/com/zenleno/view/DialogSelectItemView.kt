/*
 * A FrameLayout row that inflates a text-item layout into itself and takes its title from XML or
 * from setTitle.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenleno.R
import com.zenleno.databinding.LayoutDialogTextItemBinding

class DialogSelectItemView : FrameLayout {
    /**
     * This property initializer runs after the super constructor and before the constructor body,
     * so binding is ready when the body calls setTitle.
     */
    private val binding: LayoutDialogTextItemBinding =
        LayoutDialogTextItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_text_item, this, true)
        )
    private var title: Int = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.DialogSelectItemView).run {
            try {
                // Reads the first styleable attribute; 0 means it is unset, and the check below
                // skips that case.
                title = getResourceId(0, 0)
            } finally {
                recycle()
            }
        }
        if (title != 0) {
            setTitle(title)
        }
    }

    fun setTitle(title: Int) {
        binding.itemTextView.setTextById(title)
    }
}
