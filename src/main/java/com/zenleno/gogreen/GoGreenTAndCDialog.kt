/*
 * Bottom-sheet terms dialog that back presses and outside touches cannot close. It closes only
 * through its join or close view, each of which runs its optional callback and then dismisses.
 * showJoinNow decides whether the join view is visible.
 */
package com.zenleno.gogreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutGoGreenTAndCBinding

class GoGreenTAndCDialog(
    context: Context,
    val showJoinNow: Boolean,
    val isJoinClick: (() -> Unit)? = null,
    val isCloseClick: (() -> Unit)? = null,
) :
    BottomBaseDialog<GoGreenTAndCDialog>(context) {
    private lateinit var binding: LayoutGoGreenTAndCBinding

    override fun setUiBeforShow() {
        if (showJoinNow) {
            binding.joinNowView?.visibility = View.VISIBLE
        } else {
            binding.joinNowView?.visibility = View.GONE
        }
        binding.joinNowView?.setOnGenericClickListener {
            isJoinClick?.invoke()
            this.dismiss()
        }
        binding.tAndCCloseView?.setOnClickListener {
            isCloseClick?.invoke()
            this.dismiss()
        }
    }

    override fun onCreateView(): View {
        // Together with the next line, this forces the user to pick join or close.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = LayoutGoGreenTAndCBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
}
