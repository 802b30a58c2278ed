/*
 * Shows a bottom dialog with a title, a submit button and optional reject and close buttons, built
 * on the flyco BaseDialog. Each constructor only records text and flag choices. onCreateView
 * inflates the binding, and setUiBeforShow then applies those choices and wires the buttons, so
 * setUiBeforShow depends on onCreateView having run first. Submit reports to an
 * OnDialogClickListener and close to an OnCloseClickListener, and every button dismisses the
 * dialog.
 */
package com.zenleno.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.flyco.dialog.widget.base.BaseDialog
import com.zenleno.databinding.LayoutSimpleBottomDialogV2Binding

class SimpleBottomSheetDialog_V2 : BaseDialog<SimpleBottomSheetDialog_V2> {

    private lateinit var binding: LayoutSimpleBottomDialogV2Binding

    /**
     * Only the first two constructors set title and only the third sets titleString, so
     * setUiBeforShow takes at most one of the two title branches. When both stay null, the title
     * view keeps its layout text.
     */
    private var title: Int? = null

    private var btnText: Int? = null
    /**
     * Set only by the four-argument constructor; when it is null, the reject button is hidden.
     */
    private var rejectText: Int? = null
    private var titleString: String? = null

    private var isHTMLTag = false
    private var isShowCloseBtn = false

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }
    var onCloseClickListener: OnCloseClickListener? = null

    /**
     * @param context
     * @param title  dialog主要的title用字串資源
     * @param btnText submit用字串資源
     */
    constructor(context: Context?, title: Int? = null, btnText: Int?) : super(context) {
        this.title = title
        this.btnText = btnText
    }

    /**
     * @param context
     * @param title  dialog主要的title用字串資源
     * @param btnText submit用字串資源
     * @param rejectText reject用字串資源
     */
    constructor(context: Context?, title: Int? = null, btnText: Int?, rejectText: Int) : super(context) {
        this.title = title
        this.btnText = btnText
        this.rejectText = rejectText
    }

    /**
     *  @param context
     *  @param titleString dialog主要的title用字串,若有提供本欄位,title的id會是設定成null
     *  @param btnText submit用字串資源id
     *  @param isShowCloseBtn 是否顯示關閉的button
     *  @param isHTMLString 依照此欄位判斷,顯示title屬於html的style:true / 一般的文字style:false
     */
    constructor(context: Context?, titleString: String? = null, btnText: Int?, isShowCloseBtn: Boolean = false, isHTMLString: Boolean = true) : super(context) {
        // title is never assigned here, so it stays null and only the titleString branch can run.
        // isHTMLString defaults to true, so a plain-text title must pass false explicitly.
        this.titleString = titleString
        this.btnText = btnText
        this.isHTMLTag = isHTMLString
        this.isShowCloseBtn = isShowCloseBtn
    }

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        // binding is lateinit, so any access to it before this line, such as setUiBeforShow
        // running first, throws UninitializedPropertyAccessException.
        binding = LayoutSimpleBottomDialogV2Binding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {
        title?.also {
            binding.titleTextView.setTextById(it)
        }
        titleString?.also {
            if (isHTMLTag) {
                binding.titleTextView.setHtmlTextWithString(it)
            } else {
                binding.titleTextView.setTextWithString(it)
            }
        }

        btnText?.also {
            binding.submitTextView.setTitle(it)
        }

        binding.run {
            // The click listeners are reassigned each time this method runs, replacing any earlier
            // ones.
            submitTextView.setOnClickListener {
                onDialogClickListener?.onSubmitClick(it)
                dismiss()
            }
            // Reject closes the dialog without notifying any listener.
            rejectTextView.setOnClickListener {
                dismiss()
            }

            // also returns rejectText itself, so the elvis branch runs only when rejectText is
            // null, as it always is for dialogs built with the first or third constructor.
            rejectText?.also {
                rejectTextView.visibility = View.VISIBLE
                rejectTextView.setTitle(it)
            } ?: rejectTextView.setVisibility(View.GONE)

            val closeBtnView = btnClose

            // Only the third constructor can set isShowCloseBtn, so dialogs from the other two
            // always hide the close button.
            if (isShowCloseBtn) {
                closeBtnView.setVisibility(View.VISIBLE)
                closeBtnView.setOnClickListener {
                    onCloseClickListener?.onClose()
                    dismiss()
                }
            } else {
                closeBtnView.setVisibility(View.GONE)
            }
        }

    }

    interface OnDialogClickListener {
        fun onSubmitClick(v: View)
    }

    interface OnCloseClickListener {
        fun onClose()
    }
}
