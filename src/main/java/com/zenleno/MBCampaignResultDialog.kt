/*
 * Shows a bottom dialog whose single visible panel is chosen by the Result given at construction,
 * and passes close and redirect taps to an optional listener. The binding exists only between
 * onCreateView and dismiss, so setUiBeforShow must run inside that window or the binding accessor
 * throws.
 */
package com.zenleno

import android.content.Context
import android.view.View
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutJoinMbCampaignResultDialogBinding

class MBCampaignResultDialog(
    context: Context,
    private val result: Result
) : BottomBaseDialog<MBCampaignResultDialog>(context) {

    /**
     * SUCCESS shows only the success container; REDIRECT shows only the redirect container and
     * also wires its button.
     */
    enum class Result {
        SUCCESS, REDIRECT
    }

    interface OnDialogClickListener {
        fun onCloseDialog()
        fun onRedirectButtonClicked()
    }

    private var _binding: LayoutJoinMbCampaignResultDialogBinding? = null
    /**
     * Throws if read before onCreateView or after dismiss.
     */
    private val binding
        get() = _binding!!

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

    override fun setUiBeforShow() {
        binding.closeBtn.setOnClickListener {
            onDialogClickListener?.onCloseDialog()
        }

        // Each branch sets both visibilities, so the shown panel never depends on the layout's
        // defaults.
        when(result) {
            Result.SUCCESS -> {
                binding.clMbSuccessContainer.visibility = View.VISIBLE
                binding.clMbRedirectContainer.visibility = View.GONE
            }
            Result.REDIRECT -> {
                binding.clMbSuccessContainer.visibility = View.GONE
                binding.clMbRedirectContainer.visibility = View.VISIBLE

                // Attached only in the REDIRECT case; in SUCCESS the redirect button gets no
                // listener.
                binding.btnMbRedirect.setOnClickListener {
                    onDialogClickListener?.onRedirectButtonClicked()
                }
            }
        }
    }

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)

        _binding = LayoutJoinMbCampaignResultDialogBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun dismiss() {
        super.dismiss()

        // Cleared after the superclass dismisses, so the dialog keeps no reference to its views
        // afterwards.
        _binding = null
    }
}
