/*
 * Offers three ways to register: mobile number, Facebook and WeChat. The mobile option marks the
 * shared registerRequest with customerType "0" and opens RegistrationActivity directly. The two
 * social options go through socialLoginWrapper, and the inherited SocialSignActivity handlers
 * receive the profile, fill registerRequest and open registration.
 */
package com.zenleno.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenleno.R
import com.zenleno.databinding.LayoutSignupBinding
import com.zenleno.login.social.SocialLoginTag
import com.zenleno.login.social.SocialLoginWrapper

class SignUpActivity : SocialSignActivity(), SocialLoginWrapper.OnLoginListener {
    companion object {
        fun newInstance(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, SignUpActivity::class.java)
            return intent
        }
    }

    private lateinit var binding: LayoutSignupBinding


    override fun getLayoutId(): Int = R.layout.layout_signup

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so it exists if anything run by the base
        // onCreate reaches it. initView is then called explicitly once the content view is set.
        binding = LayoutSignupBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    /**
     * Social errors are ignored on this screen, so the user sees no message.
     */
    override fun onSocialError(code: Int, msg: String, tag: SocialLoginTag) {
    }

    override fun initView() {
        initThemeToolbar(true)
        hideBackground()
        binding.mobileSignup.setOnClickListener {
            // "0" marks a mobile-number sign-up. SocialSignActivity sets "1" for WeChat and "2"
            // for Facebook.
            registerRequest.customerType = "0"
            startActivity(newRegisterInstance(RegistrationActivity::class.java))
        }
        binding.facebookSignup.setOnClickListener {
            socialLoginWrapper.facebookLogin()
        }
        binding.wechatSignup.setOnClickListener {
            socialLoginWrapper.weiXinLogin()
        }
        binding.aboutTextView.setOnClickListener {
            startActivity(Intent(this, AboutZenleNoActivity::class.java))
        }
    }
}
