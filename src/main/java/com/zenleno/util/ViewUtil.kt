package com.zenleno.util

import android.view.View
import android.view.ViewGroup
import com.zenleno.view.LanguageChangableView

object ViewUtil {

    /**
     * Walks the view tree under root and has every localisable view reload its text, hint or
     * image from the current resources.
     */
    @JvmStatic
    fun updateViewLanguage(root: View?) {
        root ?: return
        if (root is LanguageChangableView) {
            root.reLoadLanguage()
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                updateViewLanguage(root.getChildAt(i))
            }
        }
    }
}
