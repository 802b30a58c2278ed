/*
 * An ImageView that remembers the drawable resource id it shows, so it can set that image again
 * when the language changes. The id comes from android:src at inflation or from
 * setImageResourceById, and reLoadLanguage re-applies it so locale-specific drawables resolve
 * again. The text and hint methods have no effect here.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.zenleno.util.StringUtil

open class LocalisableImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs), LanguageChangableView {
    var srcId: Int = 0
        private set

    override fun setHintById(id: Int) {

    }

    override fun setTextById(id: Int) {

    }

    override fun setTextById(id: Int, vararg args: Any?) {

    }

    override fun setTextByArrayAndIndex(arrId: Int, arrIndex: Int) {

    }

    override fun setHintByArrayAndIndex(arrId: Int, arrIndex: Int) {

    }

    override fun setTextWithString(text: String?) {

    }

    override fun setHintWithString(text: String?) {

    }

    override fun setImageResourceById(resource: Int) {
        this.srcId = resource
        setImageResource(resource)
    }

    init {
        init(attrs)
    }

    private fun init(attributeSet: AttributeSet?) {
        attributeSet?.run {
            // In a compiled layout a resource reference reads as "@" followed by the decimal id,
            // e.g. "@2131230843", so removing the first character leaves the number.
            val attributeValue = getAttributeValue("http://schemas.android.com/apk/res/android", "src")
            if (attributeValue != null && attributeValue.length >= 2) {
                srcId = StringUtil.string2int(attributeValue.substring(1, attributeValue.length))
            }
        }
    }

    override fun reLoadLanguage() {
        try {
            // An id of 0 means no source was recorded, so nothing is reloaded.
            if (srcId > 0) {
                setImageResource(srcId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
