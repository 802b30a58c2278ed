/*
 * Bottom dialog that shows an optional banner image above one of two modes, a yes/no question or a
 * text field for an MB ID, and forwards every tap to a single listener set through the setter.
 * onCreateView must inflate the binding before setUiBeforShow reads it. Taps made while no
 * listener is set do nothing.
 */
package com.zenleno

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutMbCampaignDialogBinding
import com.zenleno.network.wwhk.response.PopBanner
import com.zenleno.view.BannerView

class MBCampaignDialog(
    context: Context,
    private val popBanner: PopBanner?,
    private val rewardPointTips: String,
    private val displayMBIdInputLayout: Boolean
) : BottomBaseDialog<MBCampaignDialog>(context) {

    private var _binding: LayoutMbCampaignDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun setUiBeforShow() {
        // Lets the description scroll inside its own view when the text is longer than the view.
        binding.tvMbDescription.movementMethod = ScrollingMovementMethod()

        // With no banner, no image is loaded. Otherwise the image is center-cropped and only its
        // top two corners are rounded (35 each), leaving the bottom edge square.
        popBanner?.let {
            // Glide Image
            val options = RequestOptions().transform(
                CenterCrop(), GranularRoundedCorners(35f,35f,0f,0f)
            )
            binding.mbImageView.loadImage(
                it.bannerImage, false, options
            ) {
                binding.rlThumbnailContainer.background = null
            }
        }

        binding.closeBtn.setOnClickListener {
            this.onDialogClickListener?.onCloseDialog()
        }

        // The constructor flag picks the mode once: true shows the ID form, false shows the yes/no
        // question.
        if (displayMBIdInputLayout)
            displayMBIdInputLayout()
        else {
            binding.tvMbDescription.text = HtmlCompat.fromHtml(context.getString(R.string.mb_dialog_question), 0)
            // Yes and No button
            binding.btnMbYes.setOnGenericClickListener {
                onDialogClickListener?.onButtonYesClick()
            }
            binding.btnMbNo.setOnGenericClickListener {
                onDialogClickListener?.onButtonNoClick()
            }
        }
    }

    /**
     * Public, so a caller can also switch a dialog already in question mode over to the input
     * form.
     */
    fun displayMBIdInputLayout() {
        binding.clMbDescriptionContainer.visibility = View.GONE
        binding.clMbIdInputContainer.visibility = View.VISIBLE
        binding.btnSubmit.setOnGenericClickListener {
            val mbId = binding.etvMbId.text.toString()
            // Empty input is dropped without feedback, but whitespace-only input is still
            // submitted.
            if (mbId.isNotEmpty())
                onDialogClickListener?.submitMbId(mbId = mbId)
        }
    }

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        // Inflated with no parent, so the dialog base class attaches the returned root itself.
        _binding = LayoutMbCampaignDialogBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

    interface OnDialogClickListener {
        fun onButtonYesClick()
        fun onButtonNoClick()
        fun submitMbId(mbId: String)
        fun onCloseDialog()
    }
}
