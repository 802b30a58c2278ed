/*
 * A two-button message dialog on BaseDialog: onCreateView inflates the layout with no show or
 * dismiss animation, and setUiBeforShow sets the message and binds cancel and confirm to separate
 * callbacks.
 */
package com.zenleno.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.zenleno.databinding.LayoutGeneralTwoButtonsDialogBinding

class GeneralTwoButtonsDialog(
    context: Context, private val message: String,
    private val onNevBtnClicked: (GeneralTwoButtonsDialog) -> Unit,
    private val onPosBtnClicked: (GeneralTwoButtonsDialog) -> Unit
) : BaseDialog<GeneralTwoButtonsDialog>(context) {
    private lateinit var binding: LayoutGeneralTwoButtonsDialogBinding

    override fun onCreateView(): View {
        showAnim(null) // 设置空的显示动画
        dismissAnim(null) // 设置空的隐藏动画
        binding = LayoutGeneralTwoButtonsDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Reads binding, so onCreateView must already have run; each callback receives this dialog so
     * it can close it.
     */
    override fun setUiBeforShow() {
        binding.tvGeneralDialogMessage.text = message
        binding.btnCancel.setOnGenericClickListener { onNevBtnClicked(this) }
        binding.btnConfirm.setOnGenericClickListener { onPosBtnClicked(this) }
    }

}
