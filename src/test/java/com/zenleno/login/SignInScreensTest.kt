/*
 * Walks the sign-in, sign-up, registration, SMS, success, reset and block screens with real
 * drawing on a 360 by 640 dp xhdpi screen. Each control gets the checks from ScreenWalk: shown,
 * readable, above, apart, worded, button shape and solid panel. Each test also saves screenshots
 * named after the screens it passes. Memory's failure count is set to zero before each test, and
 * the locked-button test counts its failed sign-ins from there.
 */
package com.zenleno.login

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenleno.Memory
import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.ScreenWalk
import com.zenleno.findShown
import com.zenleno.view.DialogSelectItemView
import com.zenleno.view.GenericClickableTextView
import com.zenleno.view.MobileEditText
import com.zenleno.view.PasswordEditText
import com.zenleno.view.ReenterPasswordEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-in, registration and password screens and their dialogs as a new user meets them from
 * the start: each control the job needs is on the screen (or reached by scrolling) with a size and
 * its words, text stands out from what lies behind it, and dialogs draw on a solid panel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInScreensTest : ScreenWalk() {

    /**
     * Set to 0 before each test, so failed sign-ins made earlier do not count toward the lock in
     * blockDialogAndTheLockedLogInButton.
     */
    @Before
    fun reset() {
        Memory.login_consecutive_failure = 0
    }

    @Test
    fun signInSignUpRegistrationSmsAndSuccess() {
        // run.start opens the sign-in screen without signing in.
        run.start()
        val signIn = run.current as SignInActivity
        run.screenshot("19-signin")
        signIn.binding.run {
            // The phone and password fields, the sign-in button, the two social buttons and the
            // toolbar image must all be shown.
            listOf(mobileEditText.suffixEdittext, passwordEdittext.getEditText(), loginView, fbLoginView, wechatLoginView,
                signIn.findViewById<View>(R.id.toolbar_title_image_view)).forEach { checks.shown(it) }
            listOf(forgetPwView, loginView.textView, goSignUpView, aboutTextView).forEach { checks.readable(it) }
            // The switch to the language not in use.
            checks.readable(listOf(R.id.chin_text_view, R.id.eng_text_view).map { lyLanguageBar.findViewById<TextView>(it) }.single { it.isShown })
            // The fields read before the actions.
            checks.above(mobileEditText, passwordEdittext, loginView)
            checks.worded(root, R.id.fb_login_view, R.id.wechat_login_view, R.id.eye_image_view)
            // A tap on the eye's word lands on the eye, which shows the password.
            run.touch(findShown(passwordEdittext, signIn.getString(R.string.password_show))!!)
            // Once the password is shown, the field no longer uses the password transformation.
            assertFalse(passwordEdittext.getEditText().transformationMethod is PasswordTransformationMethod)
        }

        run.tap(signIn.binding.goSignUpView)
        assertTrue(run.current is SignUpActivity)
        run.screenshot("19-signup")
        // Each sign-up choice must be shown, and its social_text must be readable.
        listOf(R.id.mobile_signup, R.id.facebook_signup, R.id.wechat_signup).map { run.current.findViewById<View>(it) }.forEach {
            checks.shown(it)
            checks.readable(it.findViewById(R.id.social_text))
        }

        run.tap(run.current.findViewById(R.id.mobile_signup))
        val form = run.current as RegistrationActivity
        run.screenshot("19-register-form")
        form.binding.run {
            checks.readable(lyToolbar.toolbarTextview)
            // Nothing is wrong with an empty form yet.
            assertFalse(moneyBackErrorView.isShown)
            assertFalse(tandcErrorMsg.isShown)
            // The list covers every field of the form down to the submit button.
            listOf(userNameEdittext, viewCalendar.findViewById(R.id.ly_calendar_bg), genderEdittext, emailEdittext,
                mobileView.suffixEdittext, passwordEdittext.getEditText(), reEnterPasswordEdittext.getEditText(),
                moneyBackEdittext, referralEdittext, viewDoNotWish, cb, signUpTAndC, submitView).forEach { checks.shown(it) }
            checks.above(userNameEdittext, emailEdittext, submitView)
            checks.readable(submitView)
            run.screenshot("19-register-form-end")
            // fill() types a valid form with a number the submit accepts, so the run reaches the
            // SMS screen.
            fill(form, "91239995")
            run.tap(submitView).settle()
        }

        val sms = run.current as SMSVerificationActivity
        run.screenshot("19-sms-code")
        sms.binding.run {
            checks.readable(viewVerificationCodeSentSubtitle)
            checks.shown(verificationCode.getChildAt(0))
            // The countdown until a new code may be sent is readable while resending waits.
            assertFalse(resentView.isEnabled)
            // The resend label shows a countdown as minutes, a colon and two digits of seconds,
            // such as 0:59.
            assertTrue(resentView.text.toString(), resentView.text.matches(Regex("\\d+:\\d\\d")))
            checks.readable(resentView)
            (verificationCode.getChildAt(0) as EditText).setText(run.server.smsCode("85291239995"))
        }
        // Settling after the code is typed moves on to the success screen.
        run.settle()

        val success = run.current as RegisterSuccessActivity
        run.screenshot("19-register-success")
        val title = success.findViewById<TextView>(R.id.toolbar_textview)
        assertEquals(success.getString(R.string.signin_register_success_title), title.text.toString())
        checks.readable(title)
        val logIn = success.findViewById<GenericClickableTextView>(R.id.success_view)
        checks.shown(logIn)
        checks.readable(logIn.textView)
        run.tap(logIn).settle()

        // The theme toolbar's title on a screen of the app: white on the green bar.
        val nav = run.current as NavigationActivity
        // The user closes the notices the home screen opens with, then opens the inbox.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        // clickMenuItem on the shadow selects the inbox item, as a tap on the navigation menu
        // would.
        shadowOf(nav).clickMenuItem(R.id.inbox)
        run.settle()
        run.screenshot("19-toolbar-inbox")
        val inboxTitle = nav.findViewById<TextView>(R.id.toolbar_textview)
        // The toolbar title is checked for its text and then for how readable it is on the bar.
        assertEquals(nav.getString(R.string.inbox_title), inboxTitle.text.toString())
        checks.readable(inboxTitle)
    }

    @Test
    fun forgotPasswordResetAndTheLogInAgainSheet() {
        run.start()
        run.tap((run.current as SignInActivity).binding.forgetPwView)
        val forget = run.current as ForgetPasswordActivity
        run.screenshot("19-forgot-password")
        checks.readable(forget.findViewById(R.id.toolbar_textview))
        val phone = forget.findViewById<MobileEditText>(R.id.mobile_edit_text)
        checks.shown(phone.suffixEdittext)
        val sendCode = forget.findViewById<TextView>(R.id.send_code)
        checks.readable(sendCode)
        // The phone field must sit above the send button.
        checks.above(phone, sendCode)
        phone.suffixEdittext.setText("91230004")
        run.tap(sendCode)

        val sms = run.current as SMSVerificationActivity
        (sms.binding.verificationCode.getChildAt(0) as EditText).setText(run.server.smsCode("85291230004"))
        run.settle()
        val reset = run.current as ResetPasswordActivity
        run.screenshot("19-reset-password")
        val password = reset.findViewById<PasswordEditText>(R.id.password_edittext).getEditText()
        val again = reset.findViewById<ReenterPasswordEditText>(R.id.re_enter_password_edittext).getEditText()
        val resetButton = reset.findViewById<TextView>(R.id.reset_pw_view)
        listOf(password, again).forEach { checks.shown(it) }
        checks.readable(resetButton)
        password.setText("NewPass123")
        again.setText("NewPass123")
        run.tap(resetButton)

        // A successful reset opens a sheet instead of moving to another screen.
        val sheet = ShadowDialog.getLatestDialog()
        run.screenshot("19-log-in-again-sheet")
        checks.solidPanel(sheet)
        val message = sheet.findViewById<TextView>(R.id.title_text_view)
        val logInAgain = sheet.findViewById<DialogSelectItemView>(R.id.submit_text_view)
        assertEquals(reset.getString(R.string.sign_up_reset_new_password_success_title), message.text.toString())
        checks.readable(message)
        checks.readable(logInAgain.findViewById(R.id.item_text_view))
        // The message comes first, then its button, which has a shape of its own.
        checks.above(message, logInAgain)
        checks.apart(message, logInAgain)
        checks.buttonShape(logInAgain.findViewById(R.id.item_text_view))
    }

    @Test
    fun blockDialogAndTheLockedLogInButton() {
        run.start()
        val signIn = run.current as SignInActivity
        // 91230002 is a number the server blocks, so signing in opens the block dialog.
        run.signIn("91230002")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        run.screenshot("19-block-dialog")
        checks.solidPanel(dialog)
        val message = dialog.findViewById<TextView>(R.id.error_title)
        val gotIt = dialog.findViewById<DialogSelectItemView>(R.id.error_got_it)
        assertEquals("Your account has been blocked. Please contact customer service.", message.text.toString())
        checks.readable(message)
        checks.readable(gotIt.findViewById(R.id.item_text_view))
        checks.above(message, gotIt)
        checks.apart(message, gotIt)
        checks.buttonShape(gotIt.findViewById(R.id.item_text_view))
        checks.worded(dialog.window!!.decorView, R.id.btn_close)
        gotIt.performClick()
        run.settle()
        // Got it must close the dialog.
        assertFalse(dialog.isShowing)

        val button = signIn.binding.loginView
        // The colour behind the button's text is taken while the button is enabled, for comparison
        // with the locked look.
        val enabledColour = checks.colourBehind(button.textView)
        // Five wrong passwords in a row lock the button. With the counter reset before each test,
        // these are the only failures counted.
        repeat(5) { run.signIn(password = "Wrong1234") }
        run.settle()
        assertFalse(button.isEnabled)
        run.screenshot("19-signin-locked")
        // The locked button's text must start with Try again in, which is followed by the time
        // left.
        assertTrue(button.textView.text.toString(), button.textView.text.startsWith("Try again in"))
        checks.readable(button.textView)
        // The locked button looks unlike the one that can be tapped.
        assertNotEquals(enabledColour, checks.colourBehind(button.textView))
    }
}
