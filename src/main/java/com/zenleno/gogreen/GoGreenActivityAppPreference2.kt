/*
 * Supplies the preference object by calling AppPreference.getInstance() on each invocation.
 */
package com.zenleno.gogreen

import com.zenleno.preference.AppPreference

object GoGreenActivityAppPreference2 : () -> AppPreference {
    override fun invoke() = AppPreference.getInstance()
}
