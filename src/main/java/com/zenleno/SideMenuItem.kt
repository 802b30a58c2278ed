/*
 * Holds one side-menu entry: text resource, icon resource, optional tag.
 */
package com.zenleno

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class SideMenuItem(
    @StringRes val stringResId: Int,
    @DrawableRes val iconResId: Int,
    val tag: String? = null
) {
}
