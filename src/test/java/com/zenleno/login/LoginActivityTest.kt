/*
 * Checks that the link on the login screen switches the app's language to English. The language is
 * set to Chinese first so the switch can be seen. The activity is built directly with Robolectric,
 * without AppRun.
 */
package com.zenleno.login

import com.zenleno.R
import com.zenleno.lang.Language
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun itsLinkSwitchesTheAppToEnglish() {
        Language.getInstance().switchLanguage(Locale.CHINESE)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_view).findViewById<View>(R.id.card_view).performClick()
        assertEquals(Locale.ENGLISH, Language.getInstance().language)
    }
}
