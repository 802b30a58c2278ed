/*
 * A circular avatar that shows a placeholder at once. loadImage fetches the URL with Glide,
 * center-crops the result and keeps the placeholder visible until the image arrives.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenleno.R

class ProfileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleImageView(context, attrs, defStyleAttr) {
    init {
        setImageResource(R.drawable.profile_pic_placeholder)
    }

    fun loadImage(imageURL: String) {
        Glide.with(context)
            .load(imageURL)
            .apply(RequestOptions().placeholder(R.drawable.profile_pic_placeholder))
            .apply(RequestOptions.centerCropTransform())
            .into(this)
    }
}
