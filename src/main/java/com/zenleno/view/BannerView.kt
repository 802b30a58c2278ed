/*
 * Shows a banner image loaded from a URL through Glide, with an optional loading spinner. The init
 * block reads the bannerView styleable for adjustViewBounds and an optional default drawable
 * before any load happens. loadImage shows the spinner, then a Glide listener hides it and runs
 * the caller's success or failure callback, after which Glide still updates the image view.
 */
package com.zenleno.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zenleno.R
import com.zenleno.databinding.ViewBannerBinding

class BannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr
        ) {
    internal val binding = ViewBannerBinding.inflate(
            LayoutInflater.from(
                    context
            ), this, true
    )

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.bannerView)
        // Index 0 is read as a boolean and index 1 as a resource id, so these indices must match
        // the attribute order in R.styleable.bannerView.
        binding.ivBannerImage.adjustViewBounds = array.getBoolean(0, false)
        val defImg = array.getResourceId(1, 0)
        // A zero id means no default image, so the view stays blank until loadImage succeeds.
        if (defImg != 0) binding.ivBannerImage.setImageResource(defImg)
        array.recycle()
    }

    fun loadImage(
        imageURL: String,
        showLoading: Boolean = true,
        requestOptions: RequestOptions = RequestOptions(),
        successAction: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        // The spinner is hidden again in onResourceReady or onLoadFailed.
        if (showLoading) binding.pbBannerLoading.visibility = View.VISIBLE;
        Glide.with(context).load(imageURL).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The spinner is hidden only when showLoading is true; successAction always runs.
                if (showLoading) {
                    binding.pbBannerLoading.visibility = View.GONE
                }
                successAction?.invoke()
                // Returning false lets Glide go on and set the drawable into ivBannerImage.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                if (showLoading) binding.pbBannerLoading.visibility = View.GONE
                onFailed?.invoke()
                // Returning false leaves the failure to Glide's normal handling, such as an error
                // drawable set in requestOptions.
                return false
            }
        }).apply(requestOptions).into(binding.ivBannerImage)
    }
}
