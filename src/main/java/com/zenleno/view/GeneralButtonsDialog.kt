/*
 * A one-button message dialog on BaseDialog: onCreateView inflates the layout with show and
 * dismiss animations turned off, then setUiBeforShow sets the message and wires the confirm button
 * to the callback.
 */
package com.zenleno.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.zenleno.databinding.LayoutGeneralButtonsDialogBinding

class GeneralButtonsDialog(
    context: Context,
    private val message: String,
    private val onBtnClicked: (GeneralButtonsDialog) -> Unit
) : BaseDialog<GeneralButtonsDialog>(context) {
    private lateinit var binding: LayoutGeneralButtonsDialogBinding

    override fun onCreateView(): View {
        showAnim(null) // 设置空的显示动画
        dismissAnim(null) // 设置空的隐藏动画
        binding = LayoutGeneralButtonsDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {
        binding.tvGeneralDialogMessage.text = message
        // The callback receives this dialog so it can dismiss it.
        binding.btnConfirm.setOnGenericClickListener { onBtnClicked(this) }
    }

}
