package com.zenleno.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.widget.doAfterTextChanged

/**
 * Entry of an SMS code, one box a digit. A typed digit moves on to the next box and delete in an
 * empty box goes back to the one before; several digits typed or pasted into a box are spread over
 * the boxes from there. Once every box holds a digit the code goes to the complete listener.
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val boxes = List(CODE_LENGTH) { EditText(context) }
    private var onCompleteListener: ((String) -> Unit)? = null
    // Set while the boxes are written from code, so their watchers leave them alone.
    private var updating = false

    init {
        orientation = HORIZONTAL
        boxes.forEachIndexed { index, box ->
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.gravity = Gravity.CENTER
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            box.doAfterTextChanged { onBoxChanged(index) }
            box.setOnKeyListener { _, keyCode, event ->
                val back = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isEmpty() && index > 0
                if (back) {
                    boxes[index - 1].text.clear()
                    boxes[index - 1].requestFocus()
                }
                back
            }
        }
    }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        onCompleteListener = listener
    }

    /**
     * Empties every box and starts again from the first.
     */
    fun reset() {
        updating = true
        boxes.forEach {
            it.isEnabled = true
            it.text.clear()
        }
        updating = false
        boxes[0].requestFocus()
    }

    /**
     * Locks the boxes once the code has been accepted.
     */
    fun confirmCompleted() {
        boxes.forEach { it.isEnabled = false }
    }

    private fun onBoxChanged(index: Int) {
        if (updating) {
            return
        }
        val typed = boxes[index].text.toString()
        if (typed.length > 1) {
            updating = true
            typed.take(CODE_LENGTH - index).forEachIndexed { i, c -> boxes[index + i].setText(c.toString()) }
            updating = false
        }
        if (typed.isNotEmpty()) {
            val next = minOf(index + typed.length, CODE_LENGTH - 1)
            boxes[next].requestFocus()
            boxes[next].setSelection(boxes[next].length())
        }
        val code = boxes.joinToString("") { it.text }
        if (code.length == CODE_LENGTH) {
            onCompleteListener?.invoke(code)
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
