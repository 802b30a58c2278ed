/*
 * Activity base that slides in from the bottom on open and slides back down on finish, while the
 * other screen stays in place.
 */
package com.zenleno.base

import com.zenleno.R

abstract class PopFromBottomActivity  : BaseActivity() {
    override fun preInit() {
        super.preInit()
        overridePendingTransition(R.animator.slide_in_bottom, R.animator.stay)
    }

    override fun finish() {
        super.finish()
        // The exit transition is set right after finish so that it applies to this close.
        overridePendingTransition(R.animator.stay, R.animator.slide_out_bottom)
    }

}
