package com.zenleno.login

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.zenleno.AppRun
import com.zenleno.Memory
import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.view.DialogSelectItemView
import com.zenleno.view.GenericClickableTextView
import com.zenleno.view.MobileEditText
import com.zenleno.view.PasswordEditText
import com.zenleno.view.ReenterPasswordEditText
import org.junit.After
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
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * The sign-in, registration and password screens and their dialogs as a new user meets them from
 * the start: each control the job needs is on the screen (or reached by scrolling) with a size and
 * its words, text stands out from what lies behind it, and dialogs draw on a solid panel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInScreensTest {
    private val run = AppRun()

    @Before
    fun reset() {
        Memory.login_consecutive_failure = 0
    }

    @After
    fun stop() = run.stop()

    @Test
    fun signInSignUpRegistrationSmsAndSuccess() {
        run.start()
        val signIn = run.current as SignInActivity
        run.screenshot("19-signin")
        signIn.binding.run {
            listOf(mobileEditText.suffixEdittext, passwordEdittext.getEditText(), forgetPwView, loginView, goSignUpView,
                fbLoginView, wechatLoginView, aboutTextView).forEach { reach(it) }
            assertTrue(reach(signIn.findViewById(R.id.toolbar_title_image_view)).height > 0)
            listOf(forgetPwView, loginView.textView, goSignUpView, aboutTextView).forEach { assertReadable(it) }
            // The switch to the language not in use.
            assertReadable(listOf(R.id.chin_text_view, R.id.eng_text_view).map { lyLanguageBar.findViewById<TextView>(it) }.single { it.isShown })
            // The fields read before the actions.
            assertTrue(top(mobileEditText) < top(passwordEdittext) && top(passwordEdittext) < top(loginView))
        }

        run.tap(signIn.binding.goSignUpView)
        assertTrue(run.current is SignUpActivity)
        run.screenshot("19-signup")
        listOf(R.id.mobile_signup, R.id.facebook_signup, R.id.wechat_signup).forEach {
            val choice = reach(run.current.findViewById(it))
            assertReadable(choice.findViewById(R.id.social_text))
        }

        run.tap(run.current.findViewById(R.id.mobile_signup))
        val form = run.current as RegistrationActivity
        run.screenshot("19-register-form")
        form.binding.run {
            assertReadable(lyToolbar.toolbarTextview)
            // Nothing is wrong with an empty form yet.
            assertFalse(moneyBackErrorView.isShown)
            assertFalse(tandcErrorMsg.isShown)
            listOf(userNameEdittext, viewCalendar.findViewById(R.id.ly_calendar_bg), genderEdittext, emailEdittext,
                mobileView.suffixEdittext, passwordEdittext.getEditText(), reEnterPasswordEdittext.getEditText(),
                moneyBackEdittext, referralEdittext, viewDoNotWish, cb, signUpTAndC, submitView).forEach { reach(it) }
            assertTrue(top(userNameEdittext) < top(emailEdittext) && top(emailEdittext) < top(submitView))
            assertReadable(submitView)
            run.screenshot("19-register-form-end")
            fill(form, "91239995")
            run.tap(submitView).settle()
        }

        val sms = run.current as SMSVerificationActivity
        run.screenshot("19-sms-code")
        sms.binding.run {
            assertReadable(viewVerificationCodeSentSubtitle)
            reach(verificationCode.getChildAt(0))
            // The countdown until a new code may be sent is readable while resending waits.
            assertFalse(resentView.isEnabled)
            assertTrue(resentView.text.toString(), resentView.text.matches(Regex("\\d+:\\d\\d")))
            assertReadable(reach(resentView) as TextView)
            (verificationCode.getChildAt(0) as EditText).setText(run.server.smsCode("85291239995"))
        }
        run.settle()

        val success = run.current as RegisterSuccessActivity
        run.screenshot("19-register-success")
        val title = success.findViewById<TextView>(R.id.toolbar_textview)
        assertEquals(success.getString(R.string.signin_register_success_title), title.text.toString())
        assertReadable(reach(title) as TextView)
        val logIn = reach(success.findViewById(R.id.success_view)) as GenericClickableTextView
        assertReadable(logIn.textView)
        run.tap(logIn).settle()

        // The theme toolbar's title on a screen of the app: white on the green bar.
        val nav = run.current as NavigationActivity
        // The user closes the notices the home screen opens with, then opens the inbox.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        shadowOf(nav).clickMenuItem(R.id.inbox)
        run.settle()
        run.screenshot("19-toolbar-inbox")
        val inboxTitle = nav.findViewById<TextView>(R.id.toolbar_textview)
        assertEquals(nav.getString(R.string.inbox_title), inboxTitle.text.toString())
        assertReadable(reach(inboxTitle) as TextView)
    }

    @Test
    fun forgotPasswordResetAndTheLogInAgainSheet() {
        run.start()
        run.tap((run.current as SignInActivity).binding.forgetPwView)
        val forget = run.current as ForgetPasswordActivity
        run.screenshot("19-forgot-password")
        assertReadable(forget.findViewById(R.id.toolbar_textview))
        val phone = forget.findViewById<MobileEditText>(R.id.mobile_edit_text)
        reach(phone.suffixEdittext)
        val sendCode = reach(forget.findViewById(R.id.send_code)) as TextView
        assertReadable(sendCode)
        assertTrue(top(phone) < top(sendCode))
        phone.suffixEdittext.setText("91230004")
        run.tap(sendCode)

        val sms = run.current as SMSVerificationActivity
        (sms.binding.verificationCode.getChildAt(0) as EditText).setText(run.server.smsCode("85291230004"))
        run.settle()
        val reset = run.current as ResetPasswordActivity
        run.screenshot("19-reset-password")
        val password = reach(reset.findViewById<PasswordEditText>(R.id.password_edittext).getEditText()) as EditText
        val again = reach(reset.findViewById<ReenterPasswordEditText>(R.id.re_enter_password_edittext).getEditText()) as EditText
        val resetButton = reach(reset.findViewById(R.id.reset_pw_view)) as TextView
        assertReadable(resetButton)
        password.setText("NewPass123")
        again.setText("NewPass123")
        run.tap(resetButton)

        val sheet = ShadowDialog.getLatestDialog()
        run.screenshot("19-log-in-again-sheet")
        assertSolidPanel(sheet)
        val message = sheet.findViewById<TextView>(R.id.title_text_view)
        val logInAgain = sheet.findViewById<DialogSelectItemView>(R.id.submit_text_view)
        assertEquals(reset.getString(R.string.sign_up_reset_new_password_success_title), message.text.toString())
        assertReadable(reach(message) as TextView)
        assertReadable(reach(logInAgain.findViewById(R.id.item_text_view)) as TextView)
        // The message comes first, then its button, which has a shape of its own.
        assertTrue(top(message) + message.height <= top(logInAgain))
        assertButtonShape(logInAgain.findViewById(R.id.item_text_view))
    }

    @Test
    fun blockDialogAndTheLockedLogInButton() {
        run.start()
        val signIn = run.current as SignInActivity
        run.signIn("91230002")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        run.screenshot("19-block-dialog")
        assertSolidPanel(dialog)
        val message = dialog.findViewById<TextView>(R.id.error_title)
        val gotIt = dialog.findViewById<DialogSelectItemView>(R.id.error_got_it)
        assertEquals("Your account has been blocked. Please contact customer service.", message.text.toString())
        assertReadable(reach(message) as TextView)
        assertReadable(reach(gotIt.findViewById(R.id.item_text_view)) as TextView)
        assertTrue(top(message) + message.height <= top(gotIt))
        assertButtonShape(gotIt.findViewById(R.id.item_text_view))
        reach(dialog.findViewById(R.id.btn_close))
        gotIt.performClick()
        run.settle()
        assertFalse(dialog.isShowing)

        val button = signIn.binding.loginView
        val enabledColour = colourBehind(button.textView)
        repeat(5) { run.signIn(password = "Wrong1234") }
        run.settle()
        assertFalse(button.isEnabled)
        run.screenshot("19-signin-locked")
        assertTrue(button.textView.text.toString(), button.textView.text.startsWith("Try again in"))
        assertReadable(reach(button.textView) as TextView)
        // The locked button looks unlike the one that can be tapped.
        assertNotEquals(enabledColour, colourBehind(button.textView))
    }

    /** Asserts [v] is shown with a size inside its window, scrolling it into view first if a scroll view holds it. */
    private fun reach(v: View): View {
        var parent = v.parent
        while (parent != null && parent !is NestedScrollView) parent = parent.parent
        (parent as? NestedScrollView)?.let { scroll ->
            val r = Rect(0, 0, v.width, v.height)
            scroll.offsetDescendantRectToMyCoords(v, r)
            val visible = r.top >= scroll.scrollY && r.bottom <= scroll.scrollY + scroll.height
            if (!visible) scroll.scrollTo(0, max(0, r.top - scroll.height / 3))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val name = v.resources.getResourceEntryName(v.id.takeIf { it != View.NO_ID } ?: (v.parent as View).id)
        assertTrue("$name is shown", v.isShown)
        assertTrue("$name has a size", v.width > 0 && v.height > 0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val root = v.rootView
        assertTrue("$name lies on the screen at ${at.toList()}", at[0] >= 0 && at[1] >= 0 &&
            at[0] + v.width <= root.width && at[1] + v.height <= root.height)
        return v
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** The window holding [v] as drawn, over grey where the window itself is transparent (a dialog's dim). */
    private fun drawWindow(v: View, under: Int = Color.GRAY): Bitmap {
        val root = v.rootView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(under)
        root.draw(canvas)
        return bmp
    }

    private fun pixels(v: View, bmp: Bitmap): IntArray {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val left = max(0, at[0]); val top = max(0, at[1])
        val w = min(bmp.width, at[0] + v.width) - left; val h = min(bmp.height, at[1] + v.height) - top
        return IntArray(w * h).also { bmp.getPixels(it, 0, w, left, top, w, h) }
    }

    /** The colour most of [v]'s box shows: what its text is read against. */
    private fun colourBehind(v: View): Int = pixels(v, drawWindow(v)).toList().groupingBy { it }.eachCount().maxBy { it.value }.key

    private fun luminance(c: Int): Double {
        fun ch(x: Int) = (x / 255.0).let { if (it <= 0.03928) it / 12.92 else ((it + 0.055) / 1.055).pow(2.4) }
        return 0.2126 * ch(Color.red(c)) + 0.7152 * ch(Color.green(c)) + 0.0722 * ch(Color.blue(c))
    }

    private fun contrast(a: Int, b: Int): Double {
        val la = luminance(a); val lb = luminance(b)
        return (max(la, lb) + 0.05) / (min(la, lb) + 0.05)
    }

    /** The text of [v] is there and its strokes stand out from what lies behind them (WCAG's 4.5:1). */
    private fun assertReadable(v: TextView) {
        val name = v.resources.getResourceEntryName(v.id)
        assertTrue("$name has text", v.text.isNotBlank())
        val px = pixels(v, drawWindow(v))
        val bg = px.toList().groupingBy { it }.eachCount().maxBy { it.value }.key
        val best = px.maxOf { contrast(it, bg) }
        assertTrue("\"${v.text}\" ($name) contrast ${"%.1f".format(best)}", best >= 4.5)
    }

    /** A dialog's content sits on a solid panel of its own, not straight over the dimmed screen. */
    private fun assertSolidPanel(dialog: Dialog) {
        val content = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val px = pixels(content, drawWindow(content, Color.TRANSPARENT))
        val opaque = px.count { Color.alpha(it) == 255 }
        assertTrue("panel is solid: $opaque of ${px.size}", opaque >= px.size * 0.97)
    }

    /** A button shows a shape of its own colour behind its word, unlike the panel around it. */
    private fun assertButtonShape(v: View) {
        val behind = colourBehind(v)
        assertTrue(Color.alpha(behind) == 255)
        assertNotEquals(colourBehind(v.rootView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)), behind)
    }
}
