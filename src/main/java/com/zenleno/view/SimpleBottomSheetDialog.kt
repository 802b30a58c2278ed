/*
 * Shows a bottom-sheet dialog with an optional title and button text, both given as resource ids.
 * A null id leaves the layout's own text in place. onCreateView inflates the binding before
 * setUiBeforShow fills it.
 */
package com.zenleno.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutSimpleBottomDialogBinding

class SimpleBottomSheetDialog(context: Context, val title: Int?, val btnText: Int?) :
    BottomBaseDialog<SimpleBottomSheetDialog>(context) {

    var onDialogClickListener: OnDialogClickListener? = null
    private lateinit var binding: LayoutSimpleBottomDialogBinding

    override fun setUiBeforShow() {
        title?.let {
            binding.titleView.setTextById(it)
        }
        btnText?.let {
            binding.submitView.setTextById(it)
        }

        // The listener runs before dismiss, and the dialog closes even when no listener is set.
        binding.submitView.setOnClickListener {
            onDialogClickListener?.onSubmitClick(it)
            dismiss()
        }
    }

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)

        binding = LayoutSimpleBottomDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    interface OnDialogClickListener {
        fun onSubmitClick(v: View)
    }
}
