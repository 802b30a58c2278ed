package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged

/**
 * A hint label above its field. While an EditText child is empty the field shows the hint itself
 * and the label is hidden; once text is typed the label floats above it. Without an EditText child
 * the label always shows.
 */
class FloatLabeledEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private var editText: EditText? = null

    init {
        orientation = VERTICAL
        addView(label)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            editText = child
            child.hint = label.text
            child.doAfterTextChanged { updateLabel() }
            updateLabel()
        }
    }

    /**
     * 0 clears the hint.
     */
    fun setHint(@StringRes resId: Int) {
        val hint = if (resId == 0) null else context.getText(resId)
        label.text = hint
        editText?.hint = hint
        updateLabel()
    }

    private fun updateLabel() {
        val field = editText
        label.visibility = if (field != null && field.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
