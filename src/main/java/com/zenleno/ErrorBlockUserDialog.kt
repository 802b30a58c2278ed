/*
 * Bottom dialog that shows an error message with a confirm button and a close button. Each button
 * runs its optional callback and then dismisses the dialog. onCreateView passes null for both the
 * show and dismiss animations, inflates the layout and looks up the views. setUiBeforShow then
 * fills those views, so it depends on onCreateView having run first.
 */
package com.zenleno

import android.content.Context
import android.view.View
import android.widget.TextView
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.view.DialogSelectItemView

class ErrorBlockUserDialog(context: Context,
                           private val errorMessage: String,
                           private val buttonText: Int?,
                           private val confirmClick: (() -> Unit)? = null,
                           private val exitClick: (() -> Unit)? = null) : BottomBaseDialog<ErrorBlockUserDialog>(context) {

    private lateinit var errorTitle: TextView
    private lateinit var errorGotIt: DialogSelectItemView
    private lateinit var btnClose: View

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        val inflate = View.inflate(context, R.layout.layout_block_user_dialog, null)
        errorTitle = inflate.findViewById(R.id.error_title)
        errorGotIt = inflate.findViewById(R.id.error_got_it)
        btnClose = inflate.findViewById(R.id.btn_close)
        return inflate
    }

    override fun setUiBeforShow() {
        errorTitle.text = errorMessage
        // When buttonText is null, setTitle is not called and the button's title is left
        // unchanged.
        buttonText?.let {
            errorGotIt.setTitle(it)
        }
        errorGotIt.setOnClickListener {
            confirmClick?.invoke()
            dismiss()
        }
        btnClose.setOnClickListener {
            exitClick?.invoke()
            dismiss()
        }
    }
}
