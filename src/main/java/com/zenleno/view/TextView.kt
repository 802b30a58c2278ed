/*
 * Keeps a record of where the shown text and hint came from so that reLoadLanguage can fetch them
 * again from the current resources. The source can be a string resource id with optional format
 * arguments, a string-array id plus an index, or a plain string. Each setter writes these fields,
 * and the plain-string setters zero the ids so a reload leaves that text alone. The constructor
 * fills the ids from the layout's android:text and android:hint values.
 */
package com.zenleno.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet

import com.zenleno.util.StringUtil
import com.zenleno.util.TextUtils

class TextView(context: Context?, attrs: AttributeSet?) : android.widget.TextView(context, attrs), LanguageChangableView {
    var textId = 0
        private set
    var arrResId = 0
    var arrResIndex = 0
    var hintId = 0
        private set
    var arrHintResId = 0
    var arrHintResIndex = 0
    /**
     * Kept so a reload can format the text again; only one to three arguments are applied, and any
     * other count leaves the text as it was.
     */
    private var formatArgs: Array<out Any?>? = null
    var htmlTag = false

    override fun setImageResourceById(id: Int) {
    }

    init {
        init(attrs)
    }

    // Layout values look like "@123456"; keep the numeric resource id so the text can be reloaded later.
    private fun init(attrs: AttributeSet?) {

        if (attrs != null) {
            val strId = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text")

            // The length check stops a one-character value from giving an empty string once the
            // leading character is removed.
            if (strId != null && strId.length >= 2) {
                textId = StringUtil.string2int(strId.substring(1, strId.length))
            }
            val hintStrId = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint")

            if (hintStrId != null && hintStrId.length >= 2) {
                hintId = StringUtil.string2int(hintStrId.substring(1, hintStrId.length))
            }
        }
    }

    override fun setTextById(strId: Int) {
        textId = strId
        formatArgs = null
        text = context.getString(textId)
    }

    override fun setTextById(id: Int, vararg args: Any?) {
        textId = id
        formatArgs = args
        // textId and formatArgs are stored even when no text is set, for example with four
        // arguments.
        if (args.isNotEmpty()) {
            when (args.size) {
                1 -> text = resources.getString(textId, args[0])
                2 -> text = resources.getString(textId, args[0], args[1])
                3 -> text = resources.getString(textId, args[0], args[1], args[2])
            }
        }
    }

    fun setHtmlTextById(id: Int) {
        htmlTag = true
        movementMethod = LinkMovementMethod.getInstance()

        textId = id
        TextUtils.setHtmlText(this, context.getString(textId))
    }

    fun setHtmlTextWithString(id: String) {
        htmlTag = true
        movementMethod = LinkMovementMethod.getInstance()
        // Zeroing textId makes a reload skip this literal HTML, but htmlTag stays true.
        textId = 0
        TextUtils.setHtmlText(this, id.replace("\n", "<br>"))
    }

    fun setHtmlTextWithStringWithoutReplace(id: String) {
        htmlTag = true
        movementMethod = LinkMovementMethod.getInstance()
        textId = 0
        TextUtils.setHtmlText(this, id)
    }

    override fun setTextWithString(str: String) {
        // Both text ids are cleared so the text branch of reLoadLanguage does nothing, while the
        // hint fields are kept.
        textId = 0
        arrResId = 0
        formatArgs = null
        text = str
    }

    override fun setTextByArrayAndIndex(id: Int, index: Int) {
        textId = 0
        arrResId = id
        arrResIndex = index

        val array = context.resources.getStringArray(id)

        // index must lie inside the array, or the lookup throws.
        text = array[index]
    }

    override fun setHintById(id: Int) {
        hintId = id
        setHint(id)
    }

    override fun setHintWithString(str: String?) {
        hintId = 0
        arrHintResId = 0
        hint = str
    }

    override fun setHintByArrayAndIndex(id: Int, index: Int) {
        hintId = 0
        arrHintResId = id
        arrHintResIndex = index

        val array = context.resources.getStringArray(id)

        hint = array[index]
    }

    override fun reLoadLanguage() {
        try {
            // textId wins over arrResId; setTextByArrayAndIndex zeroes textId so that the array
            // branch is used.
            if (textId > 0) {
                if (formatArgs != null) {
                    when (formatArgs!!.size) {
                        1 -> text = resources.getString(textId, formatArgs!![0])
                        2 -> text = resources.getString(textId, formatArgs!![0], formatArgs!![1])
                        3 -> text = resources.getString(textId, formatArgs!![0], formatArgs!![1], formatArgs!![2])
                    }
                } else {
                    // Once an HTML setter has set htmlTag, a plain id is reloaded as HTML.
                    if (htmlTag) {
                        TextUtils.setHtmlText(this, context.getString(textId))
                    } else {
                        setText(textId)
                    }
                }
            } else if (arrResId > 0) {
                val array = context.resources.getStringArray(arrResId)
                text = array[arrResIndex]
            }
            // Hints are checked the same way: hintId first, then the array pair.
            if (hintId > 0) {
                setHint(hintId)
            } else if (arrHintResId > 0) {

                val array = context.resources.getStringArray(arrHintResId)

                hint = array[arrHintResIndex]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
