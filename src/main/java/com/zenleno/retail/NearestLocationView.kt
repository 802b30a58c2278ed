/*
 * A FrameLayout that inflates its own binding and shows one location's title, address and marker
 * icon. At construction it reads the NearestLocationView styleable by raw index and then routes
 * those values through the same public setters callers use later. Because of this, the stored
 * fields and the shown text stay in step. The icon is only applied when the attribute was given.
 */
package com.zenleno.retail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zenleno.R
import com.zenleno.databinding.LayoutNearestLocationBinding
import com.zenleno.rvm.LocationUIManager

class NearestLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr)
{
    private val binding = LayoutNearestLocationBinding.inflate(LayoutInflater.from(context), this, true)
    var locationTitle: String = ""
    var locationAddress: String = ""
    var pin: Int = 0
    var icon: Int = 0
    var displayTitle = false

    init
    {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.NearestLocationView)
        arr.apply {
            try {
                // Indices into the NearestLocationView styleable
                locationTitle = getString(3) ?: ""
                locationAddress = getString(2) ?: ""
                // Int.MAX_VALUE is the "not given" marker, tested for icon before it is applied.
                pin = getInt(4, Int.MAX_VALUE)
                icon = getInt(1, Int.MAX_VALUE)
                // The title is visible unless the attribute sets it false.
                displayTitle = getBoolean(0, true)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }
        setTitle(locationTitle)
        setAddress(locationAddress)
        // Skipping an absent icon keeps whatever image the layout itself defines.
        if (icon != Int.MAX_VALUE) setIconType(icon)
        showTitle(displayTitle)
    }


    /**
     * GONE rather than INVISIBLE, so a hidden title takes no space.
     */
    fun showTitle(isShown: Boolean)
    {
        if (isShown)
            binding.titleView.visibility = View.VISIBLE
        else
            binding.titleView.visibility = View.GONE
    }

    fun setTitle(title: String)
    {
        locationTitle = title
        binding.titleView.text = title
    }

    fun setAddress(address: String)
    {
        locationAddress = address
        binding.addressView.text = address
    }

    /**
     * Maps the type code to a marker drawable; unlike the other setters it does not store the
     * value in a field.
     */
    fun setIconType(type: Int)
    {
        binding.imgRvmIcon.setImageResource(LocationUIManager.getRetailGoogleMapMarker(type))
    }
}
