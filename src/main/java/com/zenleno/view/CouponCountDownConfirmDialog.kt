/*
 * Shows a confirmation dialog with a title, a submit button and a reject button from a
 * view-binding layout. onCreateView assigns the binding and setUiBeforShow fills it in, so this
 * relies on the base dialog calling them in that order.
 */
package com.zenleno.view

import android.content.Context
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.zenleno.databinding.LayoutCouponConfirmDialogBinding

class CouponCountDownConfirmDialog(
    context: Context?,
    private var titleString: String?,
    private var btnText: Int?,
    private var rejectText: Int?
) : BaseDialog<CouponCountDownConfirmDialog>(context) {
    private lateinit var binding: LayoutCouponConfirmDialogBinding

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

    interface OnDialogClickListener {
        fun onSubmitClick(v: View)
    }

    /**
     * A null constructor argument leaves the layout's own text for that view. Submit reports to
     * the listener and then dismisses, while reject only dismisses.
     */
    override fun setUiBeforShow() {
        titleString?.let { binding.titleTextView.setHtmlTextWithStringWithoutReplace(it) }
        btnText?.let { binding.submitTextView.setTitle(it) }
        rejectText?.let { binding.rejectTextView.setTitle(it) }
        binding.submitTextView.setOnClickListener {
            onDialogClickListener?.onSubmitClick(it)
            dismiss()
        }
        binding.rejectTextView.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(): View {
        // Null is passed for both the show and the dismiss animation.
        showAnim(null)
        dismissAnim(null)
        binding = LayoutCouponConfirmDialogBinding.inflate(layoutInflater)
        return binding.root
    }
}
