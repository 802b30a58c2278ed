/*
 * Runs a sign-up form screen: it validates each field when the field loses focus, asks servers
 * whether the mobile number is already registered and whether a referral code is valid, and on
 * submit copies the form into the inherited registerRequest and opens SMS verification. Editor
 * actions chain the entry order: name, then the date dialog, then the gender picker, then the
 * referral field. Server answers come back through callbacks, so submit nests them: phone check
 * first, then referral check, then a final synchronous pass over every field. referralCodeResult
 * carries the last referral verdict from the async check into that final pass.
 */
package com.zenleno.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zenleno.R
import com.zenleno.databinding.LayoutRegisterFormBinding
import com.zenleno.event.RegistrantionNextEvent
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.RegistrationNetworkTag
import com.zenleno.network.StaticLink
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.Consents
import com.zenleno.network.wwhk.request.IsValidReferralCodeRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.IsValidReferralCodeResponse
import com.zenleno.preference.AppPreference
import com.zenleno.util.StringUtil
import com.zenleno.util.Validator
import com.zenleno.view.CalendarView
import com.zenleno.view.DialogState
import com.zenleno.view.EditText
import com.zenleno.view.NumberPickerDialog
import com.zenleno.view.SimpleBottomSheetDialog_V2
import java.util.Calendar
import java.util.Date

class RegistrationActivity : RegisterBaseActivity(),
    CalendarView.OnDateChangedListener,
    View.OnFocusChangeListener,
    NetworkInterface<BaseAPIResponse, RegistrationNetworkTag> {
    /**
     * Assigned in onCreate before super.onCreate, so every handler below may use it without a null
     * check.
     */
    lateinit var binding: LayoutRegisterFormBinding
    /**
     * Set to true when the phone check succeeds or errors, and to false when the server reports a
     * failure.
     */
    private var isUnRegPhoneNumber = false
    /**
     * Last referral verdict, read by submit. It starts true because an empty referral code is
     * accepted.
     */
    var referralCodeResult = true

    override fun getLayoutId(): Int {
        return R.layout.layout_register_form
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the lateinit binding is set before the base class's
        // onCreate runs.
        binding = LayoutRegisterFormBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    companion object {
        /**
         * Builds an explicit intent for this screen with no extras; the caller starts it.
         */
        fun newInstance(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, RegistrationActivity::class.java)
            return intent
        }
    }

    /**
     * Only the referral-code tag is handled here. Its errcode string must parse as an Int, or
     * toInt throws, and the number is forwarded to the tag's listener.
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: RegistrationNetworkTag, feedBack: NetworkFeedBack) {
        if (tag.tag == "TAG_IS_VALID_REFERRAL_CODE" && item is IsValidReferralCodeResponse) {
            tag.onTagResponse?.onNext(
                RegistrantionNextEvent.ReferralCodeResult(
                    item.errcode.toInt()
                )
            )
        }
    }

    /**
     * A server-side failure forwards its errcode the same way as a success, so the listener tells
     * valid from invalid codes by the number alone.
     */
    override fun onFailureResponse(item: BaseAPIResponse, tag: RegistrationNetworkTag, feedBack: NetworkFeedBack) {
        if (tag.tag == "TAG_IS_VALID_REFERRAL_CODE") {
            tag.onTagResponse?.onNext(RegistrantionNextEvent.ReferralCodeResult(item.errcode.toInt()))
        }
    }

    /**
     * A transport error is reported as result 38, which isReferralCodeChecked shows as the
     * ordinary referral-code error.
     */
    override fun onError(t: Throwable, tag: RegistrationNetworkTag, feedBack: NetworkFeedBack) {
        if (tag.tag == "TAG_IS_VALID_REFERRAL_CODE") {
            tag.onTagResponse?.onNext(RegistrantionNextEvent.ReferralCodeResult(38))
        }
    }

    /**
     * Validation runs only when focus leaves a field. Leaving the mobile field also triggers the
     * server check, with no callback and background loading.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (v == binding.emailEdittext) {
                isEmailChecked()
            } else if (v == binding.mobileView.suffixEdittext) {
                isPhoneChecked()
                isMobileRegistered()
            } else if (v == binding.passwordEdittext.getEditText()) {
                isPasswordChecked()
            } else if (v == binding.reEnterPasswordEdittext.getEditText()) {
                isReenterPasswordChecked()
            } else if (v == binding.moneyBackEdittext) {
                isMoneyBackChecked()
            } else if (v == binding.referralEdittext) {
                isReferralCodeChecked()
            }
        }
    }

    /**
     * Stores the picked date, then clicks the gender field so the gender picker opens right after
     * the calendar.
     */
    override fun onDateChanged(date: Date) {
        registerRequest.birthdayDate = date
        binding.genderEdittext.performClick()
    }

    override fun initView() {
        initThemeToolbar(true)
        binding.emailEdittext.setOnFocusChangeListener(this)
        binding.mobileView.suffixEdittext.setOnFocusChangeListener(this)
        binding.passwordEdittext.getEditText().setOnFocusChangeListener(this)
        binding.reEnterPasswordEdittext.getEditText().setOnFocusChangeListener(this)
        binding.moneyBackEdittext.setOnFocusChangeListener(this)
        binding.referralEdittext.setOnFocusChangeListener(this)
        // Returning true consumes the IME action. The handler toggles the keyboard and opens the
        // date dialog, whose date change then leads on to gender.
        binding.userNameEdittext.setOnEditorActionListener { v, actionId, event ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            binding.viewCalendar.showDialogDate {}
            return@setOnEditorActionListener true
        }
        // Restores earlier values from registerRequest, for example when this screen is reopened
        // with a request already partly filled.
        registerRequest.nickname?.let { binding.userNameEdittext.setText(it, TextView.BufferType.EDITABLE) }
        registerRequest.email?.let { binding.emailEdittext.setText(it, TextView.BufferType.EDITABLE) }
        registerRequest.birthdayDate?.let {
            binding.viewCalendar.viewDate = it
        }

        registerRequest.gender?.let {
            // gender is stored as the picked index in string form, so it must parse as an Int and
            // be a valid index into the gender list.
            binding.genderEdittext.setText(getGenderString(it.toInt()))
        }

        // Customer types 1 and 2 register without a password
        if (registerRequest.customerType == "1" || registerRequest.customerType == "2") {
            binding.lyPassword.visibility = View.GONE
        } else {
            binding.lyPassword.visibility = View.VISIBLE
        }

        binding.viewCalendar.onDateChangedListener = this
        binding.genderEdittext.setOnClickListener {
            val dialog = NumberPickerDialog(
                this@RegistrationActivity,
                AppPreference.getInstance().getGenderList(this@RegistrationActivity),
                0
            )
            // On a pick, the index is written both to the field text and to
            // registerRequest.gender. Focus then moves to the referral field and the keyboard is
            // forced open.
            dialog.setOnPickerListener(object : NumberPickerDialog.onPickerListener {
                override fun onSelected(resValue: Int) {
                    Log.d("selected value", resValue.toString())
                    binding.genderEdittext.setText(getGenderString(resValue), TextView.BufferType.EDITABLE)
                    registerRequest.gender = resValue.toString()
                    binding.referralEdittext.requestFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }

                override fun onCancel() {}
            })
            dialog.show()
        }
        // A tap on the referral field moves focus on to the money-back field. That focus change
        // also fires onFocusChange, which validates the referral code.
        binding.referralEdittext.setOnClickListener {
            binding.moneyBackEdittext.requestFocus()
        }
        binding.submitView.setOnClickListener { submit() }

        // A null transformation method shows the typed characters as plain text.
        binding.moneyBackEdittext.setTransformationMethod(null)
        // Returning false leaves the IME's default Done handling, such as closing the keyboard, in
        // place after the check.
        binding.moneyBackEdittext.setOnEditorActionListener { v, actionID, event ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                isMoneyBackChecked()
            }
            false
        }
        binding.referralEdittext.setTransformationMethod(null)
        binding.referralEdittext.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionID, event ->
                if (actionID == EditorInfo.IME_ACTION_DONE) {
                    isReferralCodeChecked()
                }
                false
            })
        // Closing the keyboard with Back does not move focus, so the check also runs on the back
        // key's release.
        binding.referralEdittext.setKeyImeChangeListener(object : EditText.KeyImeChange {
            override fun onKeyIme(keyCode: Int, event: KeyEvent?) {
                if (event != null) {
                    if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        isReferralCodeChecked()
                    }
                }
            }
        })
        binding.signUpTAndC.setHtmlTextWithString(getString(R.string.sign_up_form_agree_t_and_c).format(StaticLink.termsAndConditions,
            StaticLink.privacyAndCookies))

    }

    /**
     * Looks up the display label by index. An index outside the gender list throws.
     */
    fun getGenderString(index: Int): String {
        return AppPreference.getInstance().getGenderList(this)[index]
    }

    fun isEmailChecked(): Boolean {
        binding.emailEdittext.setText(binding.emailEdittext.getText().toString().trim())
        val email = binding.emailEdittext.getText().toString()
        if (email.isEmpty()) {
            binding.emailErrorView.visibility = View.VISIBLE
            binding.emailErrorView.setText(R.string.sign_up_empty_email_address)
            return false
        } else if (!Validator.isEmailValid(email)) {
            binding.emailErrorView.visibility = View.VISIBLE
            binding.emailErrorView.setText(R.string.sign_up_invalid_email_format)
            return false
        }
        binding.emailErrorView.visibility = View.INVISIBLE
        return true
    }

    /**
     * Reads the local part of the number from the mobile view's text map under the key
     * "SUFFIX_TEXT". A missing key counts as empty.
     */
    fun isPhoneChecked(): Boolean {
        val phone = binding.mobileView.text["SUFFIX_TEXT"]
        if (phone.isNullOrEmpty()) {
            binding.mobileView.phoneErrorView.setTextById(R.string.sign_up_empty_mobile_number)
            binding.mobileView.phoneErrorView.visibility = View.VISIBLE
            return false
        } else if (!Validator.isPhoneNumberValid(phone)) {
            binding.mobileView.phoneErrorView.setTextById(R.string.sign_up_invalid_mobile_number)
            binding.mobileView.phoneErrorView.visibility = View.VISIBLE
            return false
        }
        binding.mobileView.phoneErrorView.visibility = View.INVISIBLE
        return true
    }

    /**
     * A success reply means the number is free and passes false to onSuccess. A failure reply
     * shows the server's message and passes true, which blocks submit. An error is treated like a
     * free number. Submit uses the mask loader; focus changes use the background loader.
     */
    private fun isMobileRegistered(
        onSuccess: ((result: Boolean) -> Unit)? = null,
        isMaskLoading: Boolean = false
    ) {
        val network = LoginClient(this)
        val ni = object : NetworkInterface<BaseAPIResponse, String> {
            override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
                Log.d("test", "success")
                isUnRegPhoneNumber = true
                onSuccess?.invoke(false)
            }

            override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
                binding.mobileView.showErrorMessage(item.errmsg)
                isUnRegPhoneNumber = false
                onSuccess?.invoke(true)
            }

            override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
                isUnRegPhoneNumber = true
                onSuccess?.invoke(false)
            }
        }
        network.checkPhoneRegistered(
            ni,
            binding.mobileView.textWithoutPlus,
            "TAG_PHONE_CHECK",
            if (isMaskLoading) DialogState.MASK_LOADING else DialogState.BACKGROUND_LOADING
        )
    }

    /**
     * Clears the re-enter tick first, because any change to the main password may break a match
     * shown earlier.
     */
    fun isPasswordChecked(): Boolean {
        binding.reEnterPasswordEdittext.setChecked(false)
        val password = binding.passwordEdittext.getEditText().getText().toString()
        if (password.isEmpty()) {
            binding.passwordErrorMsg.setTextById(R.string.sign_up_password_empty)
            binding.passwordErrorMsg.visibility = View.VISIBLE
            return false
        } else if (!Validator.isPasswordValid(password)) {
            binding.passwordErrorMsg.setTextById(R.string.sign_up_password_invalid)
            binding.passwordErrorMsg.visibility = View.VISIBLE
            return false
        }
        binding.passwordErrorMsg.visibility = View.INVISIBLE
        return true
    }

    /**
     * The order of checks is empty, then valid, then equal to the main password. The tick is set
     * only when all three pass, so it marks a confirmed match.
     */
    fun isReenterPasswordChecked(): Boolean {
        binding.reEnterPasswordEdittext.setChecked(false)
        val password = binding.passwordEdittext.getEditText().getText().toString()
        val reEnterPassword = binding.reEnterPasswordEdittext.getEditText().getText().toString()
        if (reEnterPassword.isEmpty()) {
            binding.reEnterPasswordErrorMsg.setTextById(R.string.sign_up_password_empty)
            binding.reEnterPasswordErrorMsg.visibility = View.VISIBLE
            return false
        } else if (!Validator.isPasswordValid(reEnterPassword)) {
            binding.reEnterPasswordErrorMsg.setTextById(R.string.sign_up_password_invalid)
            binding.reEnterPasswordErrorMsg.visibility = View.VISIBLE
            return false
        } else if (password != reEnterPassword) {
            binding.reEnterPasswordErrorMsg.setTextById(R.string.sign_up_password_not_identical)
            binding.reEnterPasswordErrorMsg.visibility = View.VISIBLE
            return false
        }
        binding.reEnterPasswordErrorMsg.visibility = View.INVISIBLE
        binding.reEnterPasswordEdittext.setChecked(true)
        return true
    }

    /**
     * The error view uses GONE rather than INVISIBLE, so no space is kept for it once the box is
     * ticked.
     */
    fun isCheckBoxChecked(): Boolean {
        if (!binding.cb.isChecked) {
            binding.tandcErrorMsg.visibility = View.VISIBLE
            binding.tandcErrorMsg.setTextById(R.string.sign_error_accept_terms_and_conditions)
        } else {
            binding.tandcErrorMsg.visibility = View.GONE
        }
        return binding.cb.isChecked
    }

    /**
     * Money back is optional: an empty value passes, and a non-empty value must pass
     * Validator.isMoneyBackValid.
     */
    fun isMoneyBackChecked(): Boolean {
        val moneyBack = binding.moneyBackEdittext.text.toString()
        if (!Validator.isMoneyBackValid(moneyBack) && moneyBack.isNotEmpty()) {
            binding.moneyBackErrorView.visibility = View.VISIBLE
            return false
        } else {
            binding.moneyBackErrorView.visibility = View.INVISIBLE
        }
        return true
    }

    /**
     * The tag carries the listener, so the activity-level network callbacks can route the result
     * back to this caller.
     */
    private fun isValidReferralCode(referralCode: String?, onTagResponse: RegistrationNetworkTag.OnTagResponse?) {

        val request = IsValidReferralCodeRequest(referralCode)
        val tag = RegistrationNetworkTag("TAG_IS_VALID_REFERRAL_CODE")
        tag.onTagResponse = onTagResponse
        ZenleNoMemberClient(this).isValidReferralCode(this, request, tag, DialogState.BACKGROUND_LOADING)

    }

    /**
     * An empty field succeeds at once with no network call. Otherwise the result code decides: 0
     * is valid, 38 shows the referral error, 39 shows the merchant-code error, and any other code
     * shows the referral error. In every case referralCodeResult is updated before success or fail
     * runs.
     */
    private fun isReferralCodeChecked(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {

        if (!binding.referralEdittext.getText().isNullOrEmpty()) {
            isValidReferralCode(binding.referralEdittext.getText().toString(), object :
                RegistrationNetworkTag.OnTagResponse {
                override fun onNext(event: RegistrantionNextEvent) {
                    if (event is RegistrantionNextEvent.ReferralCodeResult) {
                        when (event.result) {
                            0 -> {
                                binding.referralErrorView.visibility = View.INVISIBLE
                                referralCodeResult = true
                                success?.invoke()
                            }
                            38, 39 -> {
                                if (event.result == 38) {
                                    binding.referralErrorView.setTextById(R.string.sign_up_referral_code_error)
                                } else if (event.result == 39) {
                                    binding.referralErrorView.setTextById(R.string.sign_up_merchant_code_error)
                                }
                                binding.referralErrorView.visibility = View.VISIBLE
                                referralCodeResult = false
                                fail?.invoke()
                            }
                            else -> {
                                binding.referralErrorView.setTextById(R.string.sign_up_referral_code_error)
                                binding.referralErrorView.visibility = View.VISIBLE
                                referralCodeResult = false
                                fail?.invoke()
                            }
                        }
                    }

                }

            })
        } else {
            binding.referralErrorView.visibility = View.INVISIBLE
            referralCodeResult = true
            success?.invoke()
        }

    }

    /**
     * The first pass only shows field errors; its return values are ignored. Passwords are checked
     * here only for customer type "0". The real decision waits for the phone check and then the
     * referral check.
     */
    private fun submit() {
        isEmailChecked()
        isPhoneChecked()
        isGenderChecked()
        isMoneyBackChecked()
        if (registerRequest.customerType == "0") {
            isPasswordChecked()
            isReenterPasswordChecked()
        }
        isCheckBoxChecked()
        isMobileRegistered({
            if (it) {
                showSubmitErrorDialog()
            } else {
                isReferralCodeChecked({
                    // && binds tighter than ||, so for types "1" and "2" the password checks still
                    // run first, but their false result is overridden by the type terms. Example:
                    // type "0", all fields valid, referral empty gives referralCodeResult true,
                    // every term true, and the SMS screen opens.
                    if (isEmailChecked() && isPhoneChecked() && isGenderChecked() && isMoneyBackChecked() && referralCodeResult && (isPasswordChecked() && isReenterPasswordChecked() || registerRequest.customerType == "1" || registerRequest.customerType == "2") && isCheckBoxChecked()) {
                        submitAndToSMSActivity()
                    } else {
                        showSubmitErrorDialog()
                    }
                }, {
                    showSubmitErrorDialog()
                })

            }
        }, true)
    }

    /**
     * Also scrolls the form back to the top, where the first fields sit.
     */
    fun showSubmitErrorDialog() {
        SimpleBottomSheetDialog_V2(
            this,
            R.string.sign_up_error_insruction_dialog_title,
            R.string.step_count_tandc_got_it
        ).show()
        binding.lyRegisterScroll.fullScroll(View.FOCUS_UP)
        binding.lyRegisterScroll.scrollTo(0, 0)
    }

    /**
     * Fills the whole request before starting SMS verification, which is built from
     * newRegisterInstance with the argument 1.
     */
    fun submitAndToSMSActivity() {
        setFullRequest()
        startActivity(
            SMSVerificationActivity.newInstance(
                newRegisterInstance(SMSVerificationActivity::class.java),
                1
            )
        )
    }

    private fun setFullRequest() {
        registerRequest.nickname = binding.userNameEdittext.getText().toString()
        registerRequest.email = binding.emailEdittext.getText().toString()
        // Stores the mobile view's text map itself, the same map isPhoneChecked reads
        // "SUFFIX_TEXT" from.
        registerRequest.phoneNumberMap = binding.mobileView.text

        // Falls back to 31 Dec 1900 when no birthday was picked
        registerRequest.birthdayDate = if (binding.viewCalendar.viewDate != null) {
            binding.viewCalendar.viewDate
        } else {
            val cal = Calendar.getInstance()
            // Calendar months are zero-based, so 11 is December. The time-of-day fields keep the
            // current clock values.
            cal.set(1900, 11, 31)
            cal.time
        }

        // Only type "0" takes the typed password. Other types get a value from
        // StringUtil.random(32), since their password fields are hidden.
        val password = if (registerRequest.customerType == "0") {
            binding.passwordEdittext.getEditText().getText().toString()
        } else {
            StringUtil.random(32)
        }
        registerRequest.password = password

        registerRequest.referralCode = binding.referralEdittext.getText().toString()

        registerRequest.moneyBack = binding.moneyBackEdittext.getText().toString()
        if (registerRequest.referralCode.isNullOrEmpty()) {
            registerRequest.referralCode
        }
        // All three consents come from the one switch, negated. When the switch is on, terms,
        // privacy and marketing are all sent as not consented.
        val termsAndConditions = !binding.viewDoNotWish.isSwitchChecked
        val privacy = !binding.viewDoNotWish.isSwitchChecked
        val marketing = !binding.viewDoNotWish.isSwitchChecked
        registerRequest.consentsObject = Consents(
            Consents.toConsentString(termsAndConditions),
            Consents.toConsentString(privacy),
            Consents.toConsentString(marketing)
        )
    }

    fun isGenderChecked(): Boolean {
        return true
    }
}
