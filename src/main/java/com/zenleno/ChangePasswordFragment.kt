/*
 * Runs a change-password form. Each of the three password fields is checked when it loses focus
 * and again on submit. Only when all three pass is a ChangePasswordRequest posted through
 * ZenleNoMemberClient. Each check writes its message into the matching error view and shows or
 * hides that view, and the re-entry field's checked mark is turned on only after a confirmed
 * match. Focus and click listeners are attached only after the enter animation ends, so no check
 * runs before then. Responses come back through the NetworkInterface callbacks, matched by tag:
 * success pops the fragment, and failure shows the server's error message as a toast.
 */
package com.zenleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutChangePasswordBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.ChangePasswordRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.util.Validator

class ChangePasswordFragment : BackBaseFragment(), View.OnFocusChangeListener,
    NetworkInterface<BaseAPIResponse, String> {

    /**
     * Backing binding, non-null only between onCreateView and onDestroyView; outside that window
     * the binding getter throws through checkNotNull.
     */
    private var _binding: LayoutChangePasswordBinding? = null
    private val binding: LayoutChangePasswordBinding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_change_password
    }

    override fun initView(view: View) {

    }

    /**
     * Checks a field only when it loses focus; v is compared against the three inner EditTexts,
     * and any other view is ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            when (v) {
                binding.existPwEditText.getEditText() -> isExistingPasswordChecked()
                binding.passwordEdittext.getEditText() -> isPasswordChecked()
                binding.reEnterPasswordEdittext.getEditText() -> isReenterPasswordChecked()
            }
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        binding.existPwEditText.getEditText().setOnFocusChangeListener(this)
        binding.passwordEdittext.getEditText().setOnFocusChangeListener(this)
        binding.reEnterPasswordEdittext.getEditText().setOnFocusChangeListener(this)
        binding.changePwView.setOnClickListener {
            resetPasswordSubmit()
        }
    }

    /**
     * Only emptiness is checked for the current password, so any non-empty text passes.
     */
    private fun isExistingPasswordChecked(): Boolean {
        return if (binding.existPwEditText.getEditText().text.toString().isEmpty()) {
            binding.existPwErrorMsg.setTextById(R.string.change_password_empty)
            binding.existPwErrorMsg.visibility = View.VISIBLE
            false
        } else {
            binding.existPwErrorMsg.visibility = View.INVISIBLE
            true
        }
    }

    private fun isPasswordChecked(): Boolean {
        // A changed new password undoes any earlier match, so the re-entry checked mark is cleared
        // here; only isReenterPasswordChecked sets it back.
        binding.reEnterPasswordEdittext.setChecked(false)
        val password = binding.passwordEdittext.getEditText().text.toString()
        return if (password.isEmpty()) {
            binding.passwordErrorMsg.setTextById(R.string.change_password_empty)
            binding.passwordErrorMsg.visibility = View.VISIBLE
            false
        } else if (!Validator.isPasswordValid(password)) {
            binding.passwordErrorMsg.setTextById(R.string.change_password_invalid)
            binding.passwordErrorMsg.visibility = View.VISIBLE
            false
        } else {
            binding.passwordErrorMsg.visibility = View.INVISIBLE
            true
        }
    }

    private fun isReenterPasswordChecked(): Boolean {
        binding.reEnterPasswordEdittext.setChecked(false)
        val password = binding.passwordEdittext.getEditText().text.toString()
        val reEnterPassword = binding.reEnterPasswordEdittext.getEditText().text.toString()
        // Empty input is reported before a mismatch; for example, password abc123 with re-entry
        // abc124 fails the comparison, shows the not-identical message and leaves the checked mark
        // off.
        return if (reEnterPassword.isEmpty()) {
            binding.reEnterPasswordErrorMsg.setTextById(R.string.change_password_empty)
            binding.reEnterPasswordErrorMsg.visibility = View.VISIBLE
            false
        } else if (password != reEnterPassword) {
            binding.reEnterPasswordErrorMsg.setTextById(R.string.change_password_not_identical)
            binding.reEnterPasswordErrorMsg.visibility = View.VISIBLE
            false
        } else {
            binding.reEnterPasswordErrorMsg.visibility = View.INVISIBLE
            binding.reEnterPasswordEdittext.setChecked(true)
            true
        }
    }

    private fun resetPasswordSubmit() {
        // Run every check first so all fields show their errors
        isExistingPasswordChecked()
        isPasswordChecked()
        isReenterPasswordChecked()
        // The && chain short-circuits, so the request goes out only when all three checks return
        // true.
        if (isExistingPasswordChecked() && isPasswordChecked() && isReenterPasswordChecked()) {
            changePasswordRequest()
        }
    }

    private fun changePasswordRequest() {
        // Passes the three field texts in the order current, new, re-entered.
        val request = ChangePasswordRequest(
            binding.existPwEditText.getEditText().text.toString(),
            binding.passwordEdittext.getEditText().text.toString(),
            binding.reEnterPasswordEdittext.getEditText().text.toString()
        )
        // No request is sent while the fragment has no activity.
        activity?.let {
            ZenleNoMemberClient(it).postChangePassword(this, request, TAG_CHANGE_PASSWORD)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Success for the change-password tag closes this screen; other tags are ignored.
        when (tag) {
            TAG_CHANGE_PASSWORD -> {
                pop()
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {
            TAG_CHANGE_PASSWORD -> {
                // Shows the errmsg carried in the failure response.
                Toast.makeText(context, item.errmsg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {

    }

    companion object {
        /**
         * Sent with the request and matched in the callbacks to route its responses.
         */
        private const val TAG_CHANGE_PASSWORD = "TAG_CHANGE_PASSWORD"
    }
}
