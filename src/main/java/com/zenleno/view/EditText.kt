/*
 * An EditText whose text and hint remember their source, so reLoadLanguage can resolve them again
 * from the current resources. The source can be a string resource id with optional format
 * arguments, a string-array entry, or a plain string. Resource ids for XML text and hint are read
 * from the attribute set at construction. Each setter records its source and clears the id that
 * would otherwise take precedence. A pre-IME hook reports keys to an optional listener without
 * consuming them.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.zenleno.util.StringUtil

open class EditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs), LanguageChangableView {
    private var textId = 0
    private var hintId = 0
    private var formatArgs: Array<out Any>? = null
    private var keyImeChangeListener: KeyImeChange? = null
    var arrHintResId = 0
    var arrHintResIndex = 0
    var arrResId = 0
    var arrResIndex = 0

    init {
        init(attrs)
    }

    private fun init(attributeSet: AttributeSet?) {
        if (attributeSet == null) {
            return
        }
        // A resource reference arrives as '@' followed by its number; the first character is
        // dropped and the rest goes to StringUtil.string2int, and the length check keeps at least
        // one character to convert.
        var value = attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "text")
        if (value != null && value.length >= 2) {
            value = value.substring(1, value.length)
            textId = StringUtil.string2int(value)
        }
        value = attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "hint")
        if (value != null && value.length >= 2) {
            value = value.substring(1, value.length)
            hintId = StringUtil.string2int(value)
        }
    }

    override fun setTextById(strId: Int) {
        this.textId = strId
        this.formatArgs = null
        setText(strId)
    }

    override fun setTextById(strId: Int, vararg formatArgs: Any) {
        this.textId = strId
        this.formatArgs = formatArgs
        setText(context.getString(strId, *formatArgs))
    }

    override fun setTextWithString(text: String?) {
        // Clearing both ids makes reLoadLanguage leave this literal text unchanged.
        textId = 0
        arrResId = 0
        setText(text)
    }

    override fun setHintById(strId: Int) {
        hintId = strId
        setHint(strId)
    }

    override fun setHintWithString(text: String?) {
        hintId = 0
        arrHintResId = 0
        setHint(text)
    }

    /**
     * The array and index are kept so reLoadLanguage can fetch the same entry again; an index
     * outside the array throws here.
     */
    override fun setHintByArrayAndIndex(arrId: Int, arrIndex: Int) {
        hintId = 0
        arrHintResId = arrId
        arrHintResIndex = arrIndex
        val strings = context.resources.getStringArray(arrId)
        setHint(strings[arrIndex])
    }

    override fun setTextByArrayAndIndex(arrId: Int, arrIndex: Int) {
        textId = 0
        arrResId = arrId
        arrResIndex = arrIndex
        val strings = context.resources.getStringArray(arrId)
        setText(strings[arrIndex], BufferType.EDITABLE)
    }

    override fun setImageResourceById(resource: Int) {
    }

    /**
     * A resource id wins over an array entry, for text and hint alike, and a part whose ids are
     * both zero is left as it is. Any exception, such as an index past the array's end, is printed
     * and ends the reload, so a failure on the text also skips the hint.
     */
    override fun reLoadLanguage() {
        try {
            if (textId > 0) {
                val formatArgs = formatArgs
                if (formatArgs != null) {
                    setText(context.getString(textId, *formatArgs))
                } else {
                    setText(textId)
                }
            } else if (arrResId > 0) {
                val strings = context.resources.getStringArray(arrResId)
                setText(strings[arrResIndex], BufferType.EDITABLE)
            }
            if (hintId > 0) {
                setHint(hintId)
            } else if (arrHintResId > 0) {
                val strings = context.resources.getStringArray(arrHintResId)
                setHint(strings[arrHintResIndex])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setKeyImeChangeListener(listener: KeyImeChange) {
        keyImeChangeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyImeChangeListener != null) {
            keyImeChangeListener!!.onKeyIme(keyCode, event)
        }
        // Returning false never consumes the key; the listener only observes it.
        return false
    }

    interface KeyImeChange {
        fun onKeyIme(keyCode: Int, event: KeyEvent?)
    }

    fun getTextId(): Int {
        return textId
    }

    fun getHintId(): Int {
        return hintId
    }
}
