/*
 * Lets the user type and confirm a new password, checks both fields, and then sends a
 * forget-password request through LoginClient. The new password is set on the inherited
 * forgetPWRequest. Replies come back through the NetworkInterface callbacks, which act only on the
 * "TAG_FORGET_PASSWORD" tag. Success opens a bottom sheet that cannot be dismissed and whose
 * submit button leads back to sign-in. Failure shows the server's errmsg in a toast.
 */
package com.zenleno.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zenleno.R
import com.zenleno.databinding.LayoutResetPasswordBinding
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.util.ActivityUtils
import com.zenleno.util.Validator
import com.zenleno.view.SimpleBottomSheetDialog_V2

/**
 * 重置密码
 */
class ResetPasswordActivity : RegisterBaseActivity(), NetworkInterface<BaseAPIResponse, String> {

    companion object {
        /**
         * Builds an explicit Intent for this screen; the caller must start it.
         */
        fun newInstance(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, ResetPasswordActivity::class.java)
            return intent
        }
    }

    private lateinit var binding: LayoutResetPasswordBinding
    var isChanged = false


    /**
     * binding is assigned before super.onCreate, so anything that uses it during the base class's
     * onCreate finds it initialized. initView runs last, once the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = LayoutResetPasswordBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_reset_password
    }

    /**
     * Any tag other than "TAG_FORGET_PASSWORD" is ignored here and in onFailureResponse.
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (tag == "TAG_FORGET_PASSWORD") {
            showResetPasswordSuccessDialog()
        }
    }

    private fun showResetPasswordSuccessDialog() {
        val dialog = SimpleBottomSheetDialog_V2(this, R.string.sign_up_reset_new_password_success_title, R.string.sign_up_reset_new_password_login_again)
        dialog.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
            override fun onSubmitClick(view: View) {
                ActivityUtils.startClearActivityToSignIn(this@ResetPasswordActivity)
            }
        })
        // With both cancel options off, the user can only leave through the submit button, which
        // opens sign-in.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (tag == "TAG_FORGET_PASSWORD") {
            Toast.makeText(this, item.errmsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {

    }

    override fun initView() {
        initThemeToolbar(true)
        // The && short-circuits: the re-enter field is checked only when the first password
        // passes. Otherwise its error message keeps whatever state it had before.
        binding.resetPwView.setOnClickListener {
            if (isPasswordChecked() && isReenterPasswordChecked()) {
                sendForgetPasswordRequest()
            }
        }
    }

    private fun sendForgetPasswordRequest() {
        var forgetPWRequest = this.forgetPWRequest
        // Only newPassword is filled in here. Every other field of forgetPWRequest is sent as the
        // base class left it.
        forgetPWRequest.newPassword = binding.passwordEdittext.getEditText().text.toString()
        LoginClient(this)
            .forgetPassword(this, forgetPWRequest, "TAG_FORGET_PASSWORD")
    }


    /**
     * Checks run in order, empty first and then Validator's rule, so only one message shows at a
     * time. The re-enter field's check mark is cleared because the first password may have
     * changed.
     */
    private fun isPasswordChecked(): Boolean {
        binding.apply {
            reEnterPasswordEdittext.setChecked(false)
            val psw = passwordEdittext.getEditText().text.toString()
            if (psw.isEmpty()) {
                passwordErrorMsg.setTextById(R.string.sign_up_password_empty)
                passwordErrorMsg.visibility = View.VISIBLE
                return false
            } else if (!Validator.isPasswordValid(psw)) {
                passwordErrorMsg.setTextById(R.string.sign_up_password_invalid)
                passwordErrorMsg.visibility = View.VISIBLE
                return false
            }
            passwordErrorMsg.visibility = View.INVISIBLE
            return true
        }
    }


    /**
     * The mark is cleared first, so it ends up set only when all three checks pass.
     */
    private fun isReenterPasswordChecked(): Boolean {
        binding.apply {
            reEnterPasswordEdittext.setChecked(false)
            var password = passwordEdittext.getEditText().text.toString()
            var reEnterPassword = reEnterPasswordEdittext.getEditText().text.toString()
            if (reEnterPassword.isEmpty()) {
                reEnterPasswordErrorMsg.setTextById(R.string.sign_up_password_empty)
                reEnterPasswordErrorMsg.visibility = View.VISIBLE
                return false
            } else if (!Validator.isPasswordValid(reEnterPassword)) {
                reEnterPasswordErrorMsg.setTextById(R.string.sign_up_password_invalid)
                reEnterPasswordErrorMsg.visibility = View.VISIBLE
                return false
            } else if (password != reEnterPassword) {
                reEnterPasswordErrorMsg.setTextById(R.string.sign_up_password_not_identical)
                reEnterPasswordErrorMsg.visibility = View.VISIBLE
                return false
            }

            reEnterPasswordErrorMsg.visibility = View.INVISIBLE
            reEnterPasswordEdittext.setChecked(true)
            return true
        }
    }


}
