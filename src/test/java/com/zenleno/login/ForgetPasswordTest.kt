/*
 * Tests the forgotten-password path. sendCodeTo() opens it from the sign-in screen and sends a
 * code to a number. A known number then reaches the SMS code screen and an unknown one reaches the
 * error screen. The reset test types the code the server holds, sets a new password and signs in
 * with it.
 */
package com.zenleno.login

import android.widget.EditText
import com.zenleno.AppRun
import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.view.MobileEditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun sendCodeTo(phone: String) {
        run.start()
        // The sign-in screen's forgot-password link opens the form with the mobile field.
        run.tap((run.current as SignInActivity).binding.forgetPwView)
        run.current.findViewById<MobileEditText>(R.id.mobile_edit_text).suffixEdittext.setText(phone)
        run.tap(run.current.findViewById(R.id.send_code))
    }

    @Test
    fun resetPasswordThenSignInWithIt() {
        sendCodeTo("91230004")
        val sms = run.current as SMSVerificationActivity
        (sms.binding.verificationCode.getChildAt(0) as EditText).setText(run.server.smsCode("85291230004"))
        // The code is looked up under the number with 852 in front. Typing it and settling moves
        // on to the reset screen.
        run.settle()
        val reset = run.current as ResetPasswordActivity
        reset.findViewById<com.zenleno.view.PasswordEditText>(R.id.password_edittext).getEditText().setText("NewPass123")
        reset.findViewById<com.zenleno.view.ReenterPasswordEditText>(R.id.re_enter_password_edittext).getEditText().setText("NewPass123")
        run.tap(reset.findViewById(R.id.reset_pw_view))
        // The confirmation dialog's submit button is clicked directly, and the settle that follows
        // leads back to sign-in.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.submit_text_view).performClick()
        run.settle()
        assertTrue(run.current is SignInActivity)
        run.signIn("91230004", "NewPass123")
        // The class name of the current screen is the failure message, showing which screen came
        // instead.
        assertTrue(run.current.javaClass.simpleName, run.current is NavigationActivity)
    }

    @Test
    fun unknownNumberLeadsToTheErrorScreen() {
        sendCodeTo("91239876")
        assertTrue(run.current is ForgetPasswordErrorActivity)
    }
}
