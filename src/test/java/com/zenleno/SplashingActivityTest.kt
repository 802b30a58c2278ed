/*
 * Drives the splash screen through a shared AppRun and checks where it leads. A new member goes to
 * sign-in. A newer android-version setting brings up an update dialog, and a forced one leaves no
 * way past it. A saved session opens the main screen, and a stopped server brings up a retry
 * dialog. Each test starts the run itself and stop() ends it afterwards. Dialogs are read back
 * through Robolectric's ShadowDialog, which keeps the latest dialog shown.
 */
package com.zenleno

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import com.zenleno.login.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The start: the splash reads the server's settings and goes on to the screen they call for. */
@RunWith(RobolectricTestRunner::class)
class SplashingActivityTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Joins the latest dialog's title and message, each looked up by view id. A missing view gives
     * null text, so the result then contains "null" instead of failing.
     */
    private fun dialogText(): String {
        val d = ShadowDialog.getLatestDialog()
        val title = d.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text
        val message = d.findViewById<android.widget.TextView>(android.R.id.message)?.text
        return "$title $message"
    }

    @Test
    fun newMemberReachesSignIn() {
        run.start()
        assertTrue(run.current is SignInActivity)
    }

    @Test
    fun newerVersionOffersUpdateAndNoGoesOn() {
        run.server.setSetting("mobileapisettings_androidversion", "3.50")
        run.start()
        assertTrue(run.current is SplashingActivity)
        assertTrue(dialogText(), dialogText().contains("3.50"))
        (ShadowDialog.getLatestDialog() as CompatAlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        run.settle()
        assertTrue(run.current is SignInActivity)
    }

    @Test
    fun forcedUpdateOnlyLeadsToTheStore() {
        run.server.setSetting("mobileapisettings_androidversion", "4.0")
        run.server.setSetting("mobileapisettings_forceupdateandroid", "true")
        run.start()
        val dialog = ShadowDialog.getLatestDialog() as CompatAlertDialog
        // Passes both when the dialog has no negative button and when it has one that is not
        // VISIBLE.
        assertEquals(null, dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.visibility == android.view.View.VISIBLE })
        assertTrue(run.current is SplashingActivity)
    }

    @Test
    fun savedSessionOpensTheMainScreen() {
        run.start().signIn()
        run.launch(Intent(run.current, SplashingActivity::class.java))
        assertTrue(run.current.javaClass.simpleName, run.current is NavigationActivity)
    }

    @Test
    fun unreachableServerShowsRetry() {
        run.start()
        // Stopped after the first start, so the relaunched splash finds no server. run.current is
        // still used as the Intent's context.
        run.server.stop()
        run.launch(Intent(run.current, SplashingActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog() as CompatAlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.isNotEmpty())
    }
}
