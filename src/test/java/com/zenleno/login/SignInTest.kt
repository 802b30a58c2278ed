/*
 * Drives the sign-in screen end to end under Robolectric through an AppRun harness, which each
 * test starts, signs in with and stops afterwards. Results are read from run.current, the Sessions
 * singleton and Memory. A @Before resets the Memory fields that would otherwise carry over from
 * test to test, since they outlive each test instance. The cases cover a normal sign-in, the
 * lockout after repeated wrong passwords, a server-side block, a forced password change, the about
 * link, and a token the server revokes mid-session.
 */
package com.zenleno.login

import com.zenleno.fragments
import com.zenleno.texts
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.zenleno.AppRun
import com.zenleno.ChangePasswordFragment
import com.zenleno.Memory
import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.preference.Sessions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val run = AppRun()

    @Before
    fun reset() {
        // The failure counter decides the lockout, so a count left over from another test would
        // disable the button early.
        Memory.login_consecutive_failure = 0
        // Cleared so that the non-null check after sign-in proves this sign-in loaded the gift
        // list.
        Memory.InitLoading.giftList = null
    }

    @After
    fun stop() = run.stop()

    @Test
    fun signInOpensTheMainScreen() {
        run.start().signIn()
        assertTrue(run.current.javaClass.simpleName, run.current is NavigationActivity)
        assertEquals("Chan Tai Man", Sessions.getInstance().userInfo.nickname)
        assertEquals("10001", Sessions.getInstance().userId)
        assertNotNull(Memory.InitLoading.giftList)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheButtonLocksAfterTheCountedFailures() {
        run.start()
        val signIn = run.current as SignInActivity
        // After four wrong tries each one has shown the error toast, yet the button is still
        // enabled.
        repeat(4) { run.signIn(password = "Wrong1234") }
        assertEquals(signIn.getString(R.string.error_code_msg_43114), ShadowToast.getTextOfLatestToast())
        assertTrue(signIn.binding.loginView.isEnabled)
        // The fifth wrong try crosses the limit and disables the sign-in button.
        run.signIn(password = "Wrong1234")
        assertFalse(signIn.binding.loginView.isEnabled)
        assertTrue(run.current is SignInActivity)
        // The keyboard's Done key is locked out too, even with the right password.
        signIn.binding.passwordEdittext.getEditText().run { setText("Passw0rd!"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        run.settle()
        assertTrue(run.current is SignInActivity)
    }

    @Test
    fun blockedMemberGetsTheBlockDialog() {
        run.start().signIn("91230002")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Your account has been blocked. Please contact customer service."))
        assertTrue(run.current is SignInActivity)
    }

    @Test
    fun code1007SendsTheMemberToChangePassword() {
        run.start().signIn("91230003", "Temp1234!")
        val nav = run.current as NavigationActivity
        assertTrue(fragments(nav.supportFragmentManager).any { it is ChangePasswordFragment })
    }

    @Test
    fun aboutPageOpensFromSignIn() {
        run.start()
        run.tap((run.current as SignInActivity).binding.aboutTextView)
        assertTrue(run.current is AboutZenleNoActivity)
    }

    @Test
    fun expiredTokenSignsTheMemberOut() {
        run.start().signIn()
        // The member signs out elsewhere: the server drops the token this app holds.
        val out = URL(run.server.baseUrl() + "/qcs/signOut").openConnection() as HttpURLConnection
        out.requestMethod = "POST"
        out.setRequestProperty("Authorization", "Bearer " + Sessions.getInstance().accessToken)
        assertEquals(200, out.responseCode)
        // Switching tabs away and back makes the app call the server with the revoked token, which
        // raises the alert.
        run.tap(run.current.findViewById(R.id.menu_item_profile))
        run.tap(run.current.findViewById(R.id.menu_item_home))
        // Other dialogs may be in the shown list, so only the last AlertDialog is taken.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.settle()
        assertTrue(run.current.javaClass.simpleName, run.current is SignInActivity)
        assertFalse(Sessions.getInstance().isLogin)
    }


}
