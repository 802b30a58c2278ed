/*
 * Builds a toolbar from an inflated binding layout and applies the title, background and title
 * image read from the ThemeToolBar styled attributes while it is constructed. The title goes
 * through the package's own TextView with resource ids, so it can be loaded again when the
 * language changes. Getters give direct access to the bound child views.
 */
package com.zenleno.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

import com.zenleno.R
import com.zenleno.databinding.ThemeThemToolbarBinding

class ThemeToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    var title: Int = 0

    var isBack: Boolean = false

    var backgroundRes: Drawable? = null

    var titleImage: Int? = 0

    private lateinit var binding: ThemeThemToolbarBinding


    init {

        // The layout is attached to this view, and binding must exist before any setter below
        // runs.
        binding = ThemeThemToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ThemeToolBar, 0, 0
            )
            try {
                // These numbers are positions in the R.styleable.ThemeToolBar array, so reordering
                // that styleable changes which attribute each read gets.
                title = a.getResourceId(4, 0)
                isBack = a.getBoolean(3, false)
                backgroundRes = a.getDrawable(1)
                titleImage = a.getResourceId(0, 0)
            } finally {
                // Recycling in finally returns the array even when a read throws.
                a.recycle()
            }
        }

        // A value of 0 means no title attribute was given, so the view keeps what the layout gives
        // it.
        if (title != 0) {
            setToolbarTitle(title)
        }

        if (backgroundRes != null) {
            setToolbarBackground(backgroundRes!!)
        }

        // A null or 0 value leaves the image view's visibility as the layout sets it.
        if (titleImage != null && titleImage != 0) {
            setTitleImageResource(titleImage!!)
        }

        // This runs after the title is set and sets the text style every time.
        TextViewCompat.setTextAppearance(binding.toolbarTextview, R.style.medium)
    }

    val toolbarTextview: TextView get() {
        return binding.toolbarTextview
    }

    val toolbarLeftIcon: ImageView
        get() = binding.toolbarLeftIcon

    val toolbarTitleImageView: LocalisableImageView
        get() = binding.toolbarTitleImageView

    val toolbar: Toolbar
        get() = binding.toolbar


    fun setToolbarBackground(backgroundRes: Drawable) {
        background = backgroundRes
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTextview.setTextWithString(title)
    }

    fun setToolbarTitle(title: Int) {
        binding.toolbarTextview.setTextById(title)
    }

    /**
     * The view is made visible before its image is set; disableTitleImageResource only hides it
     * and keeps titleImage.
     */
    fun setTitleImageResource(id: Int) {
        titleImage = id
        binding.toolbarTitleImageView.visibility = VISIBLE
        binding.toolbarTitleImageView.setImageResourceById(id)
    }

    fun disableTitleImageResource() {
        binding.toolbarTitleImageView.visibility = GONE
    }

    /**
     * This returns the same view as toolbar.
     */
    val toolBar: Toolbar
        get() = binding.toolbar
}
