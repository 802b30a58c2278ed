/*
 * Base activity that carries a RegisterRequest and a ForgetPasswordRequest from screen to screen:
 * newRegisterInstance packs both into an Intent's extras, and preInit on the next screen unpacks
 * them.
 */
package com.zenleno.login

import android.content.Intent
import android.os.Parcelable
import com.zenleno.base.BaseActivity
import com.zenleno.network.wwhk.request.ForgetPasswordRequest
import com.zenleno.network.wwhk.request.RegisterRequest

abstract class RegisterBaseActivity : BaseActivity() {
    companion object {
        val SIGN_UP_KEY = "SIGN_UP_KEY"
        val RESET_PASSWORD_KEY = "RESET_PASSWORD_KEY"
    }

    var registerRequest = RegisterRequest()
    var forgetPWRequest =  ForgetPasswordRequest()
    override fun preInit() {
        super.preInit()
        // Both are replaced only when SIGN_UP_KEY is present, and the reset extra is then required
        // as well, as newRegisterInstance always sets both; otherwise the default-constructed
        // requests stay.
        if (intent.getParcelableExtra<Parcelable>(SIGN_UP_KEY)!= null){
            registerRequest = intent.getParcelableExtra<Parcelable>(SIGN_UP_KEY)!! as RegisterRequest
            forgetPWRequest = intent.getParcelableExtra<Parcelable>(RESET_PASSWORD_KEY)!! as ForgetPasswordRequest
        }
    }

    fun <T>newRegisterInstance(tClass: Class<T>) = Intent().also {
        it.setClass(applicationContext, tClass)
        it.putExtra(SIGN_UP_KEY, registerRequest)
        it.putExtra(RESET_PASSWORD_KEY, forgetPWRequest)
    }

}
