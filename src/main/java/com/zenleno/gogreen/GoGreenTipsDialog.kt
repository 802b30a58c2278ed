/*
 * Bottom-sheet dialog that loads url into its web view when shown. It can be closed only through
 * its close view, because onCreateView turns off back and outside-touch cancelling.
 */
package com.zenleno.gogreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutGoGreenTipsBinding

class GoGreenTipsDialog(
    context: Context,
    val url: String,
) :
    BottomBaseDialog<GoGreenTipsDialog>(context) {
    private lateinit var binding: LayoutGoGreenTipsBinding

    override fun setUiBeforShow() {
        binding.tipsCloseView.setOnClickListener {
            this.dismiss()
        }

        // The page loads each time the dialog is set up before showing.
        binding.tipsWebView.loadURLLink(url)
    }

    override fun onCreateView(): View {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = LayoutGoGreenTipsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
}
