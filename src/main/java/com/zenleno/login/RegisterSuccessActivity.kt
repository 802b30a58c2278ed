/*
 * Shows the registration success screen; tapping its success view logs in through
 * socialLoginWrapper with the phone number and password held in the inherited registerRequest.
 */
package com.zenleno.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenleno.databinding.LayoutRegisterSuccessBinding
import com.zenleno.login.social.SocialLoginTag

class RegisterSuccessActivity :
    SocialSignActivity() {
    companion object{
        fun newInstance(context: Context) = Intent().also {
            it.setClass(context ,RegisterSuccessActivity::class.java)
        }
    }
    private lateinit var binding: LayoutRegisterSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate, and initView runs only after
        // setContentView, so the click listener attaches to the displayed layout.
        binding = LayoutRegisterSuccessBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }


    override fun onSocialError(code: Int, msg: String, tag: SocialLoginTag) {

    }

    override fun initView() {

        binding.successView.setOnGenericClickListener {
            // Both fields must be non-null when tapped, or !! throws a NullPointerException.
            socialLoginWrapper.simpleLogin(registerRequest.phoneNumber!!,registerRequest.password!!)
        }

    }
}
