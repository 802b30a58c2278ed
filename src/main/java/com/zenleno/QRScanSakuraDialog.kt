/*
 * Shows a bottom-sheet dialog built from an optional PopBanner: an image with rounded top corners,
 * a description, the campaign status, a combined gift-status and tips text, and an optional action
 * button. Stamp campaigns first get a reshaped layout: the root width is capped, the image area
 * wraps its content, the close icon and button are recolored, and the content container is hidden.
 * Clicks go to OnDialogClickListener. The close button never dismisses the dialog in this code, so
 * the listener's onCloseDialog has to do it.
 */
package com.zenleno

import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutSakuraQrscanBinding
import com.zenleno.network.wwhk.response.PopBanner

class QRScanSakuraDialog(
	context: Context,
	private val popBanner: PopBanner?,
	private val campaignStatus: String?,
	private val rewardPointTips: String,
	private val isStampCampaign: Boolean,
) : BottomBaseDialog<QRScanSakuraDialog>(context) {

	private lateinit var binding: LayoutSakuraQrscanBinding
	/**
	 * When no listener is set, clicks on the close and banner buttons do nothing.
	 */
	private var onDialogClickListener: OnDialogClickListener? = null
	fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

	override fun setUiBeforShow() {
		// The layout changes run before any content is bound, so later visibility changes still
		// apply on top of them.
		if (isStampCampaign) {
			fitBannerToScreenWidthWithImageRatio()
		}
		// With a null popBanner only the close button is wired, and the banner views keep their
		// layout defaults.
		popBanner?.let {
			val imageOptions = RequestOptions().fitCenter()
				.transform(GranularRoundedCorners(35F, 35F, 0F, 0F))
			binding.sakuraImageView.loadImage(
				imageURL = it.bannerImage,
				requestOptions = imageOptions,
				onFailed = {
					binding.thumbnailContainer.background = null
				})

			binding.earnPointTextView.text = it.bannerDescription
			if (!campaignStatus.isNullOrEmpty()) {
				binding.rewardMessageView.text = campaignStatus
			} else {
				binding.rewardMessageView.gone()
			}

			// Merges gift status and tips. "A" and "B" give "A\nB"; "" and "B" give "B", and the
			// view hidden just below is shown again; "" and "" leave it gone.
			var giftStatus = ""
			if (it.giftStatus != "") {
				giftStatus = it.giftStatus
			} else {
				binding.rewardPointView.gone()
			}

			if (rewardPointTips != "") {
				if (giftStatus != "") {
					giftStatus += "\n"
					giftStatus += rewardPointTips
				} else {
					giftStatus = rewardPointTips
				}
			}

			if (giftStatus != "") {
				binding.rewardPointView.text = giftStatus
				binding.rewardPointView.visible()
			} else {
				binding.rewardPointView.gone()
			}

			// INVISIBLE instead of GONE keeps the button's space in the layout when there is no
			// action.
			if (it.isShowBtn) {
				binding.joinNowView.visible()
				binding.joinNowView.setClickEnabled(true)
				binding.joinNowView.textView.text = it.buttonText
				binding.joinNowView.setOnGenericClickListener {
					onDialogClickListener?.onBannerButtonClick(it, isStampCampaign)
				}
			} else {
				binding.joinNowView.invisible()
				binding.joinNowView.setClickEnabled(false)
			}

		}

		binding.closeBtn.setOnClickListener {
			onDialogClickListener?.onCloseDialog()
		}
	}

	override fun onCreateView(): View {
		showAnim(null)
		dismissAnim(null)
		binding = LayoutSakuraQrscanBinding.inflate(layoutInflater, null, false)
		return binding.root
	}

	private fun fitBannerToScreenWidthWithImageRatio() {
		// Caps the root width at 1000 pixels. The container then takes width 0, which fills its
		// constraints, and wraps its height so the image's own ratio sets the size.
		setWidthPx(1000)
		val sakuraContentView = binding.thumbnailContainer
		adjustContainerParams(sakuraContentView)
		val sakuraImageView = binding.sakuraImageView
		adjustViewParamsToWrapContent(sakuraImageView)
		val ivBannerImage = binding.sakuraImageView
		adjustImageViewInsideSakuraParams(ivBannerImage, R.id.iv_banner_image)
		changeCloseButtonTint(R.color.grey)
		changeButtonBackgroundColor(R.color.eastern_blue)
		binding.contentContainer.gone()
	}

	private fun adjustContainerParams(container: View) {
		val params = container.layoutParams as? ConstraintLayout.LayoutParams
		params?.let {
			it.width = 0
			it.height = ViewGroup.LayoutParams.WRAP_CONTENT
			// Clearing dimensionRatio stops a fixed aspect ratio from overriding the wrap-content
			// height.
			it.dimensionRatio = null
		}
		container.layoutParams = params
	}

	private fun adjustViewParamsToWrapContent(view: View) {
		val params = view.layoutParams
		params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
		view.layoutParams = params
	}

	private fun adjustImageViewInsideSakuraParams(parentView: View, imageViewId: Int) {
		// findViewById also matches the view itself. If nothing has this id, no layout params
		// change.
		val imageView = parentView.findViewById<ImageView>(imageViewId)
		imageView?.let {
			val params = parentView.findViewById<ImageView>(imageViewId)?.layoutParams
			params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
			it.layoutParams = params
		}
	}

	private fun changeCloseButtonTint(colorRes: Int) {
		val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
		binding.closeBtn.imageTintList = colorStateList
	}

	private fun changeButtonBackgroundColor(colorRes: Int) {
		// bg_view is looked up inside joinNowView and is used without a null check.
		val buttonView = binding.joinNowView.findViewById<FrameLayout>(R.id.bg_view)
		buttonView.setBackgroundColor(ContextCompat.getColor(context, colorRes))
	}

	private fun View.gone() {
		visibility = View.GONE
	}

	private fun View.visible() {
		visibility = View.VISIBLE
	}

	private fun View.invisible() {
		visibility = View.INVISIBLE
	}

	// Caps the root width at maxWidth when the screen is at least that wide
	private fun setWidthPx(maxWidth: Int = 1000) {
		val metrics = DisplayMetrics()
		// If the window or display is null, widthPixels stays 0 and no cap is applied. A
		// 1080-pixel screen gets a root width of 1000; a 720-pixel screen keeps its width.
		window?.windowManager?.defaultDisplay?.getMetrics(metrics)
		if (metrics.widthPixels >= maxWidth) {
			val params = binding.clRoot.layoutParams
			params?.width = maxWidth
			binding.clRoot.layoutParams = params
		}
	}

	/**
	 * The banner button passes isStampCampaign so the receiver can tell stamp campaigns from other
	 * campaigns.
	 */
	interface OnDialogClickListener {
		fun onBannerButtonClick(earnPoint: PopBanner, isStampCampaign: Boolean)
		fun onCloseDialog()
	}
}
