/*
 * Checks the Settings screen reached from the side menu: choosing a language relabels this screen
 * and the navigation screen behind it, and the notification switch reports its state to the test
 * server and goes back when the server cannot be reached. Language and notification flags live in
 * AppPreference, which outlives each test's application, so stop puts both back after each test.
 */
package com.zenleno

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleno.preference.AppPreference
import com.zenleno.view.SwitchListItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val run = AppRun()

    @After
    fun stop() {
        run.stop()
        // The preference object outlives a test's application.
        AppPreference.getInstance().setLanguage(Locale.ENGLISH)
        AppPreference.getInstance().setNotificationEnable(true)
    }

    /** Opens Settings from the side menu; the system then ends its enter animation. */
    private fun openSettings(): SettingActivity {
        // The side menu row is found by its English label, which the reset to English in stop
        // keeps true for the next test.
        run.start().signIn()
        tapRow(run, run.current.findViewById(R.id.lef_menu_rv), "Settings")
        // onEnterAnimationComplete is called here, since the activity would not otherwise get it
        // in this run.
        return (run.current as SettingActivity).also { it.onEnterAnimationComplete() }
    }

    private fun notificationSwitch(s: SettingActivity) = s.findViewById<SwitchListItemView>(R.id.switch_item_view)

    @Test
    fun choosingChineseRelabelsTheOpenScreens() {
        val settings = openSettings()
        // single fails unless exactly one navigation screen is open behind Settings.
        val nav = run.activities.filterIsInstance<NavigationActivity>().single()
        settings.findViewById<View>(R.id.lang_item_view).findViewById<View>(R.id.ly_simple_list_main).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Item 1 of the language sheet is Chinese; the sheet's ListView is found by a search down
        // the dialog's views.
        shadowOf(listIn(sheet)!!).performItemClick(1)
        run.settle()
        assertTrue(texts(settings.window.decorView).containsAll(listOf("設定", "語言", "通知")))
        // Closing Settings returns to the navigation screen, whose tab and menu labels must have
        // changed too.
        settings.finish()
        run.settle()
        assertEquals("主頁", nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).menu.findItem(R.id.menu_item_home).title)
        assertTrue(texts(nav.findViewById<RecyclerView>(R.id.lef_menu_rv)).contains("常見問題"))
    }

    @Test
    fun turningNotificationsOffIsSentToTheServer() {
        val settings = openSettings()
        notificationSwitch(settings).findViewById<View>(R.id.list_switch).performClick()
        run.settle()
        // The server records the push setting for the signed-in member's full number; "empty
        // false" is the record it keeps.
        assertEquals("empty false", run.server.pushSetting("85291234567"))
        assertFalse(AppPreference.getInstance().isNotificationEnable)
        assertFalse(notificationSwitch(settings).isSwitchChecked)
    }

    @Test
    fun withoutTheServerTheSwitchGoesBack() {
        val settings = openSettings()
        run.server.stop()
        notificationSwitch(settings).findViewById<View>(R.id.list_switch).performClick()
        // With the server stopped, 5 s lets the request fail and the app put the switch back on.
        run.settle(5000)
        assertTrue(notificationSwitch(settings).isSwitchChecked)
        assertTrue(AppPreference.getInstance().isNotificationEnable)
    }

    /**
     * Depth first: the first ListView under v, or null if none.
     */
    private fun listIn(v: View): ListView? = v as? ListView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
}
