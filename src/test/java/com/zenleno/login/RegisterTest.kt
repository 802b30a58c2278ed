/*
 * Tests registration with a mobile number. One test runs a full sign-up through the SMS code to
 * the home screen. The others check the form's refusals for empty fields, mismatched passwords, a
 * registered number, an unknown referral code and a wrong SMS code. fill() types a valid form, and
 * each refusal test changes one part of it. smsReceived() captures what the server prints for each
 * SMS, so the test can read the code that was sent.
 */
package com.zenleno.login

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.zenleno.AppRun
import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.preference.Sessions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** Opens the registration form from the sign-in screen, as a user does. */
    private fun openForm(): RegistrationActivity {
        run.start()
        // Sign-in leads to the sign-up choices, where the mobile option opens the form.
        run.tap((run.current as SignInActivity).binding.goSignUpView)
        run.tap(run.current.findViewById(R.id.mobile_signup))
        return run.current as RegistrationActivity
    }

    private fun typeCode(code: String) {
        val sms = run.current as SMSVerificationActivity
        (sms.binding.verificationCode.getChildAt(0) as EditText).setText(code)
        // Settling lets the screen check the code and move on.
        run.settle()
    }

    /** The texts the phone receives while [action] runs: the server prints each SMS it would send. */
    private fun smsReceived(phone: String, action: () -> Unit): List<String> {
        // System.out is swapped for a buffer while the action runs, and the finally block restores
        // it even when the action throws.
        val console = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try { action() } finally { System.setOut(console) }
        // Only lines that name this phone after a plus sign count; with 85291239999 they contain
        // "SMS to +85291239999:".
        return printed.toString().lines().filter { "SMS to +$phone:" in it }
    }

    @Test
    fun registerWithMobileNumberThenSignIn() {
        val form = openForm()
        // CTM123 is given as the referral code and accepted, where NOPE99 is refused below.
        fill(form, "91239999", "CTM123")
        val received = smsReceived("85291239999") { run.tap(form.binding.submitView).settle() }
        assertTrue(run.current is SMSVerificationActivity)
        assertEquals("the code screen sends one SMS", 1, received.size)
        // The code is the last six characters of the printed SMS line.
        typeCode(received.single().takeLast(6))
        assertTrue(run.current is RegisterSuccessActivity)
        run.tap(run.current.findViewById(R.id.success_view)).settle()
        assertTrue(run.current.javaClass.simpleName, run.current is NavigationActivity)
        // The session must hold the name and birthday that fill() typed. take(10) keeps the date
        // part of a longer birthday value.
        assertEquals("Chu Man Kit", Sessions.getInstance().userInfo.nickname)
        assertEquals("1996-05-20", Sessions.getInstance().userInfo.birthday?.take(10))
    }

    @Test
    fun emptyFormShowsEachFieldsMessage() {
        val form = openForm()
        // Submitting an empty form must show a message under every required field and the terms
        // error, and the screen stays on the form.
        run.tap(form.binding.submitView)
        form.binding.run {
            assertEquals(form.getString(R.string.sign_up_empty_mobile_number), mobileView.phoneErrorView.text.toString())
            assertEquals(form.getString(R.string.sign_up_password_empty), passwordErrorMsg.text.toString())
            assertEquals(form.getString(R.string.sign_up_empty_email_address), emailErrorView.text.toString())
            assertEquals(View.VISIBLE, tandcErrorMsg.visibility)
        }
        assertTrue(run.current is RegistrationActivity)
    }

    @Test
    fun mismatchedPasswordsAreRefused() {
        val form = openForm()
        fill(form, "91239998")
        // fill() types Secret123 twice, and the re-entered one is changed to Secret124 so the two
        // differ.
        form.binding.reEnterPasswordEdittext.getEditText().setText("Secret124")
        run.tap(form.binding.submitView)
        assertEquals(form.getString(R.string.sign_up_password_not_identical), form.binding.reEnterPasswordErrorMsg.text.toString())
        assertTrue(run.current is RegistrationActivity)
    }

    @Test
    fun registeredNumberIsRefusedWithTheServersMessage() {
        val form = openForm()
        // 91234567 is already known to the server, whose message must show under the phone field.
        fill(form, "91234567")
        run.tap(form.binding.submitView)
        assertEquals("This mobile number is already registered.", form.binding.mobileView.phoneErrorView.text.toString())
        assertTrue(run.current is RegistrationActivity)
    }

    @Test
    fun unknownReferralCodeIsRefused() {
        val form = openForm()
        fill(form, "91239997", "NOPE99")
        run.tap(form.binding.submitView)
        assertEquals(form.getString(R.string.sign_up_referral_code_error), form.binding.referralErrorView.text.toString())
        assertTrue(run.current is RegistrationActivity)
    }

    @Test
    fun wrongSmsCodeIsRefusedAndResendSendsANewCode() {
        val form = openForm()
        fill(form, "91239996")
        run.tap(form.binding.submitView)
        val sms = run.current as SMSVerificationActivity
        // The first code is read from the server so that a wrong guess is certain: 111111 when the
        // code is 000000, and 000000 otherwise.
        val first = run.server.smsCode("85291239996")!!
        typeCode(if (first == "000000") "111111" else "000000")
        assertEquals("Incorrect verification code.", ShadowToast.getTextOfLatestToast())
        assertTrue(run.current is SMSVerificationActivity)
        // Resend stays disabled after the wrong code, so 61 s of looper time pass before it is
        // tapped.
        assertFalse(sms.binding.resentView.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        run.tap(sms.binding.resentView)
        val second = run.server.smsCode("85291239996")!!
        // Resend must produce a different code, and that code then completes the registration.
        assertNotEquals(first, second)
        typeCode(second)
        assertTrue(run.current is RegisterSuccessActivity)
    }
}

/** Fills the registration form as a user does: name, email, [phone], passwords, birthday, [referral] and the terms. */
internal fun fill(form: RegistrationActivity, phone: String, referral: String = "") = form.binding.run {
    // fill() is shared with SignInScreensTest. The name and birthday typed here are what
    // registerWithMobileNumberThenSignIn finds in the session afterwards.
    userNameEdittext.setText("Chu Man Kit")
    emailEdittext.setText("kit@mail.example")
    mobileView.suffixEdittext.setText(phone)
    passwordEdittext.getEditText().setText("Secret123")
    reEnterPasswordEdittext.getEditText().setText("Secret123")
    // The calendar's background opens a DatePickerDialog.
    viewCalendar.findViewById<View>(R.id.ly_calendar_bg).performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        // Months count from 0 in updateDate, so 4 is May and the saved birthday reads 1996-05-20.
        updateDate(1996, 4, 20)
        getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
    }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    referralEdittext.setText(referral)
    // Clicking cb ticks the terms box, which emptyFormShowsEachFieldsMessage shows is required.
    cb.performClick()
}
