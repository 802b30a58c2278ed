/*
 * Runs the mobile-number and password sign-in screen. It sends the credentials through the
 * inherited socialLoginWrapper and counts each consecutive failure that comes back through
 * onSocialError. When the count in Memory reaches the configured limit, the login button is
 * disabled and a CountDownTimer runs for countTime. Each second the timer writes the remaining
 * m:ss from timeFormat into the button label. When it ends, onFinish re-enables the button and
 * clears lockTimer. A non-null lockTimer is what stops the keyboard Done action during a lock, and
 * onDestroy cancels the timer so no callback reaches the binding afterwards.
 */
package com.zenleno.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutLoginBinding
import com.zenleno.event.UpdateLanguageEvent
import com.zenleno.login.social.SocialLoginTag
import com.zenleno.network.ErrorCode
import java.util.Locale

open class SignInActivity : SocialSignActivity() {
    companion object {
        fun newInstance(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, SignInActivity::class.java)
            return intent
        }
    }

    internal lateinit var binding: LayoutLoginBinding
    /**
     * Lock length in milliseconds, computed once when the activity is constructed. The server
     * setting is in minutes, so 5 becomes 5*60*1000 = 300000. Without settings it falls back to 3
     * minutes, which is 180000.
     */
    val countTime = Memory.setting?.let { it.mobileapisettings_loginlockminutes * 60 * 1000L } ?: 60 * 3 * 1000L
    val countDownInterval: Long = 1000L
    /**
     * Holds a running lock countdown and is null otherwise. The Done key action checks it before
     * sending a login.
     */
    private var lockTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.layout_login


    /**
     * Only errors tagged "TAG_USER_LOGIN" are handled, and all others are ignored. For the two
     * invalid-credential codes the app's own message from errorCodeMap is preferred, and the
     * server message is the fallback.
     */
    override fun onSocialError(code: Int, msg: String, tag: SocialLoginTag) {
        if (tag.tag == "TAG_USER_LOGIN") {
            when (code) {
                ErrorCode.ERROR_INVALID_MOBILE_NUMBER, ErrorCode.ERROR_INVALID_PASSWORD -> {
                    val errorStringResource = ErrorCode.errorCodeMap[code]
                    if (errorStringResource != null) {
                        Toast.makeText(this, errorStringResource, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                    }
                }
                else ->
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }

            // Every error under this tag counts toward the lock, not only invalid credentials.
            Memory.login_consecutive_failure += 1
            val maxTime = Memory.setting?.mobileapisettings_loginfailcount
            // If settings are missing, maxTime is null and no lock starts. With a limit of 5, the
            // fifth failure makes the count 5, and 5 >= 5 starts the lock.
            if (maxTime != null && Memory.login_consecutive_failure >= maxTime) {
                binding.loginView.setClickEnabled(false)
                // Any running countdown is cancelled before it is replaced, so two timers never
                // write to the button label at once.
                lockTimer?.cancel()
                lockTimer = timer(countTime, countDownInterval).also { it.start() }
            }
        }
    }

    override fun initView() {
        // The binding is created here, before any listener or timer can read it.
        binding = LayoutLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initThemeToolbar(false)
        hideBackground()
        binding.goSignUpView.setOnClickListener {
            startActivity(SignUpActivity.newInstance(applicationContext))
        }
        binding.forgetPwView.setOnClickListener {
            startActivity(ForgetPasswordActivity.newInstance(applicationContext))
        }
        binding.wechatLoginView.setOnClickListener {
            socialLoginWrapper.weiXinLogin()
        }
        binding.fbLoginView.setOnClickListener {
            socialLoginWrapper.facebookLogin()
        }
        binding.passwordEdittext?.let {
            it.getEditText().imeOptions = EditorInfo.IME_ACTION_DONE
            it.getEditText().setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // While locked, the Done action is still consumed (returns true) but sends
                    // nothing.
                    if (lockTimer == null) {
                        socialLoginWrapper.simpleLogin(binding.mobileEditText.textWithoutPlus, binding.passwordEdittext.getEditText().text.toString())
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }


        // Button clicks send the same textWithoutPlus number and password text as the Done action.
        binding.loginView.setOnGenericClickListener {
            socialLoginWrapper.simpleLogin(binding.mobileEditText.textWithoutPlus, binding.passwordEdittext.getEditText().text.toString())
        }

        binding.aboutTextView.setOnClickListener {
            startActivity(Intent(this, AboutZenleNoActivity::class.java))
        }
    }


    override fun onStringEvent(event: UpdateLanguageEvent?) {
        super.onStringEvent(event)
        // Only a locale exactly equal to Locale.ENGLISH, with no country, gets the English logo.
        // Any other locale, including English with a region, gets the default image.
        if (event!!.locale == Locale.ENGLISH) {
            val backImageView = binding.root.findViewById<ImageView>(R.id.toolbar_title_image_view)
            backImageView.setImageResource(R.drawable.logo_waston_title_en)
        } else {
            val backImageView = binding.root.findViewById<ImageView>(R.id.toolbar_title_image_view)
            backImageView.setImageResource(R.drawable.logo_waston_title)
        }
    }


    override fun onDestroy() {
        // Cancelled before super.onDestroy so no pending tick updates views of a destroyed
        // activity.
        lockTimer?.cancel()
        lockTimer = null
        super.onDestroy()
    }

    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val time = timeFormat(millisUntilFinished)
                binding.loginView.textView.setTextById(R.string.sign_in_click_time_remaining_format, time)
            }

            /**
             * Ending the lock re-enables clicks, restores the normal label and nulls lockTimer so
             * the Done key sends logins again.
             */
            override fun onFinish() {
                lockTimer = null
                binding.loginView.setClickEnabled(true)
                binding.loginView.textView.setTextById(R.string.welcome_login)
            }
        }
    }

    /**
     * Integer division truncates, so 125999 ms becomes 125 s and then "2:05". The minute field
     * simply widens for ten minutes or more.
     */
    internal fun timeFormat(millisUntilFinished: Long): String {
        val totalSecond = millisUntilFinished / 1000
        val minute = totalSecond / 60
        val second = totalSecond % 60
        return String.format("%1d:%02d", minute, second)
    }


}
