/*
 * Shows the error screen that ForgetPasswordActivity opens when its phone check succeeds, with a
 * toolbar cross item that finishes it.
 */
package com.zenleno.login

import android.view.Menu
import android.view.MenuItem
import com.zenleno.R
import com.zenleno.base.PopFromBottomActivity

class ForgetPasswordErrorActivity:PopFromBottomActivity() {
    override fun initView() {
        initThemeToolbar(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    /**
     * Only the cross item closes the screen; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cross){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.layout_forget_password_error
}
