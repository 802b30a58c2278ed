package com.zenleno.slidemenu

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenleno.databinding.ResidemenuItemBinding

/**
 * One row of a ResideMenu: an icon and a title from residemenu_item. Clicks go to the listener set
 * on this view.
 */
class ResideMenuItem private constructor(context: Context) : LinearLayout(context) {

    private val binding = ResidemenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The row itself takes the click, so the inflated layout must not keep it.
        binding.root.isClickable = false
        binding.root.isDuplicateParentStateEnabled = true
    }

    /**
     * A title given as a string resource follows later language switches.
     */
    constructor(context: Context, icon: Int, titleRes: Int) : this(context) {
        binding.ivIcon.setImageResource(icon)
        binding.tvTitle.setTextById(titleRes)
    }

    constructor(context: Context, icon: Int, title: String) : this(context) {
        binding.ivIcon.setImageResource(icon)
        binding.tvTitle.setTextWithString(title)
    }
}
