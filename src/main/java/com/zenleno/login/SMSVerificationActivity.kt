/*
 * Runs SMS one-time-code verification for one of two flows, chosen by an integer extra in the
 * launching intent: registration or password reset. Creation inflates the binding, wires the code
 * input and resend button in initView, then resetTimer starts a countdown, disables resend and
 * sends the first SMS. A completed code triggers a verify request, and the activity receives every
 * network callback, dispatching on the tag string. A verified code then either submits the shared
 * registerRequest or stores the code in forgetPWRequest before opening the reset screen.
 */
package com.zenleno.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.widget.Toast
import com.quantumgraph.sdk.QG
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutSmsVerificationBinding
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.request.SMSSendRequest
import com.zenleno.network.wwhk.request.SMSVerificationRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.RegisterResponse
import org.json.JSONObject

class SMSVerificationActivity : RegisterBaseActivity(),
    NetworkInterface<BaseAPIResponse, ForgetPasswordTag> {

    companion object {
        private const val SMS_REQUEST_KEY = "SMS_REQUEST_KEY"
        private const val REG_REQUEST_API_TAG = "REG_REQUEST_API_TAG"
        /**
         * Writes the flow mode into the given intent and returns that same intent, because apply
         * yields its receiver.
         */
        fun newInstance(intent: Intent, smsRequest: Int) = intent.apply {
            putExtra(SMS_REQUEST_KEY, smsRequest)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_sms_verification
    internal lateinit var binding: LayoutSmsVerificationBinding
    val countDownInterval: Long = 1000 // 1s
    /**
     * Resend period in minutes from settings, read once when the activity object is built; 2 gives
     * 2*60*1000 = 120000 ms, and a missing setting falls back to 5 minutes, 300000 ms.
     */
    val countTime: Long = (Memory.setting?.mobileapisettings_resendsmspriod
        ?: 5) * 60 * 1000L
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit and initView reads it, so it must be assigned before super.onCreate
        // runs.
        binding = LayoutSmsVerificationBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        // Opening the screen sends the first SMS immediately (once: the base onCreate ran initView too).
        resetTimer()
    }

    override fun onDestroy() {
        // Stops pending ticks from writing to views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: ForgetPasswordTag,
        feedBack: NetworkFeedBack
    ) {
        // A successful send needs no action; only verify and registration results move the flow
        // on.
        when (tag.tag) {
            "TAG_SMS_SEND" -> {

            }
            "TAG_SMS_VERIFY" -> {
                binding.verificationCode.confirmCompleted()
                // Any mode other than 1 or 2 only marks the input complete and stays on this
                // screen.
                when (getResendFrom()) {
                    1 -> {
                        sendRegisterRequest()
                    }
                    2 -> {
                        // The code travels in the tag from onValidationOTP, so the saved OTP is
                        // exactly the one the server accepted.
                        forgetPWRequest.Otp = tag.verificationCode
                        startActivity(newRegisterInstance(ResetPasswordActivity::class.java))
                        finish()
                    }
                }
            }

            "TAG_REGISTRATION" -> {
                if (item is RegisterResponse) {
                    val obj = JSONObject()
                    obj.put("user_id", item.data?.userId ?: "")
                    obj.put("referral_code", registerRequest.referralCode ?: "")
                    QG.getInstance(applicationContext).logEvent("registration_completed",obj)
                }
                startActivity(newRegisterInstance(RegisterSuccessActivity::class.java))
                finish()

            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: ForgetPasswordTag,
        feedBack: NetworkFeedBack
    ) {

        when (tag.tag) {
            "TAG_SMS_SEND" -> {

            }
            "TAG_SMS_VERIFY" -> {
                Toast.makeText(this, item.errmsg, Toast.LENGTH_SHORT).show()
                // Error code 45 closes the screen; any other verify failure clears the input after
                // a 100 ms delay so the user can retry.
                if (!(item.errcode == 45)) {
                    Handler().postDelayed({
                        binding.verificationCode.reset()
                    }, 100L)
                } else {
                    finish()
                }
            }

            "TAG_REGISTRATION" -> {

            }
        }
    }

    override fun onError(
        t: Throwable,
        tag: ForgetPasswordTag,
        feedBack: NetworkFeedBack
    ) {
        // Transport failures: send shows a generic network message, verify clears the input,
        // registration shows the exception text and clears the input.
        when (tag.tag) {
            "TAG_SMS_SEND" -> {
                Toast.makeText(
                    this, R.string.network_error_subtitle,
                    Toast.LENGTH_SHORT
                ).show()
            }
            "TAG_SMS_VERIFY" -> {
                binding.verificationCode.reset()
            }

            "TAG_REGISTRATION" -> {
                Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
                binding.verificationCode.reset()
            }
        }
    }

    // 1 = registration, 2 = forgotten password
    private fun getResendFrom(): Int = intent.getIntExtra(SMS_REQUEST_KEY, 0)

    private fun onSendSMS() {
        val client = LoginClient(this)
        val request = SMSSendRequest()
        // With an unknown mode the request goes out with phone number and type left unset.
        when (getResendFrom()) {
            1 -> {
                request.phoneNumber = registerRequest.phoneNumber
                request.type = 1
            }
            2 -> {
                request.phoneNumber = forgetPWRequest.phoneNumber
                request.type = 2
            }
        }
        client.smsSend(this, request, ForgetPasswordTag("TAG_SMS_SEND"))
    }

    private fun sendRegisterRequest() {
        val client = LoginClient(this)
        client.userRegister(this, registerRequest, ForgetPasswordTag("TAG_REGISTRATION"))
    }

    private fun onValidationOTP(code: String) {
        val client = LoginClient(this)
        // The code is passed both in the request and in the tag so the success handler can read it
        // back.
        client.smsVerification(this, SMSVerificationRequest(getMobileNumber(), code), ForgetPasswordTag("TAG_SMS_VERIFY",code))
    }

    private fun getMobileNumber(): String {
        return when (getResendFrom()) {
            // Throws if the chosen flow has no phone number; modes other than 1 and 2 yield an
            // empty string.
            1 -> registerRequest.phoneNumber!!
            2 -> forgetPWRequest.phoneNumber!!
            else -> ""
        }
    }

    override fun initView() {
        when (getResendFrom()) {
            1 -> {
                // Only the password-reset flow passes true to the toolbar setup.
                initThemeToolbar(false)
            }
            2 -> {
                initThemeToolbar(true)
            }
        }

        binding.verificationCode.setOnCompleteListener {
            onValidationOTP(it)
        }

        binding.viewVerificationCodeSentSubtitle.text = getString(
            R.string.sign_up_sms_send_to_you_mobile, getMobileNumber()
        )
        binding.resentView.setOnClickListener {
            resetTimer()
        }
        binding.verificationCode.reset()
    }

    private fun resetTimer() {
        // Cancelling first keeps a single countdown alive when resend is tapped again.
        countDownTimer?.cancel()
        // Resend stays disabled until onFinish re-enables it, so a new SMS can be requested only
        // once per period.
        countDownTimer = timer(countTime, countDownInterval).start()
        binding.resentView.isEnabled = false
        onSendSMS()
    }

    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // The resend button doubles as the countdown label while disabled.
                val s = timeFormat(millisUntilFinished)
                binding.resentView.text = s
            }

            override fun onFinish() {
                onResetResentView()
            }
        }
    }

    internal fun onResetResentView() {
        binding.resentView.setTextById(R.string.sign_up_sms_resend)
        binding.resentView.isEnabled = true
    }

    internal fun timeFormat(millisUntilFinished: Long): String {
        // Integer division: 125000 ms gives 2 minutes and 5 seconds, formatted as "2:05".
        val minute = millisUntilFinished / 1000 / 60
        val sec = millisUntilFinished / 1000 % 60
        return String.format("%1d:%02d", minute, sec)
    }

    override fun onBackPressedSupport() {
        // Back is ignored during registration; other flows use the default handling.
        if (getResendFrom() == 1) {
            return
        }
        super.onBackPressedSupport()
    }
}
