/*
 * Toolbar that reads icon ids, a tint colour and a back flag from the CampaignToolBar styleable,
 * then sets up both icons once in init. With the back flag on, which is the default, the left icon
 * is always shown and calls onBackPressed on the host Activity; otherwise it is shown only when an
 * id was given. A click handler set later through setLeftIconOnClick replaces the back behaviour.
 */
package com.zenleno.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenleno.R
import com.zenleno.databinding.LayoutCampignToolbarBinding

class CampaignToolBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCampignToolbarBinding = LayoutCampignToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    // 非空的图标 ID 或者 0 代表没有图标
    private var leftIcon: Int = 0
    private var rightIcon: Int = 0
    /**
     * Zero means no tint, so fully transparent, whose colour int is zero, cannot be used as a
     * tint.
     */
    private var rightIconTint: Int = 0
    private var isBack = true


    init {
        // Without attrs the defaults stay: back icon on, no right icon.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CampaignToolBar).apply {
                leftIcon = getResourceId(1, 0)
                rightIcon = getResourceId(2, 0)
                rightIconTint = getColor(3, 0)
                isBack = getBoolean(0, true)
                recycle()
            }
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        // 左边可以不设置图标，或者默认为返回图标
        if (isBack)
            // When isBack is false and leftIcon is zero, the left icon keeps whatever visibility
            // the layout gives it.
            setupBackIcon() else if (isValidIcon(leftIcon)) setupIcon(leftIcon, binding.toolbarLeftIcon)

        // 右边可以不设置图标
        if (isValidIcon(rightIcon)) {
            setupIcon(rightIcon, binding.toolbarRightIcon)
            if (rightIconTint != 0) {
                binding.toolbarRightIcon.imageTintList = android.content.res.ColorStateList.valueOf(rightIconTint)
            }
        }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTextview.text = title
    }

    private fun setupIcon(icon: Int, imageView: ImageView) {
        imageView.setImageResource(icon)
        imageView.visibility = View.VISIBLE
    }

    fun setLeftIconOnClick(action: (() -> Unit)? = null) {
        binding.toolbarLeftIcon.setOnClickListener { action?.invoke() }
    }

    fun setRightIconOnClick(action: (() -> Unit)? = null) {
        binding.toolbarRightIcon.setOnClickListener { action?.invoke() }
    }


    private fun setupBackIcon() = binding.toolbarLeftIcon.apply {
        visibility = View.VISIBLE
        setImageResource(if (isValidIcon(leftIcon)) leftIcon else R.drawable.back)
        // Works only when the context is an Activity itself; for any other context the click does
        // nothing.
        setOnClickListener { if (context is Activity) (context as Activity).onBackPressed() }
    }

    private fun isValidIcon(icon: Int) = icon != 0
}
