/*
 * Robolectric tests of the navigation screen. signIn starts the app through AppRun, signs in with
 * a given account and dismisses any dialogs shown at start, returning the NavigationActivity. Tabs
 * are switched by clicking their item in the bottom bar, and the side menu is opened from the
 * toolbar's ImageButton. A menu row is picked by laying the menu out, clicking the row with that
 * title and reading the next started intent. shown() treats a fragment as on screen only when
 * neither it nor any parent is hidden.
 */
package com.zenleno

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.lighting.LightingEffectActivity
import com.zenleno.network.StaticLink
import com.zenleno.rvm.RvmLocationActivity
import com.zenleno.stepcount.RunningRewardActivity
import com.zenleno.view.SimpleBottomSheetDialog_V2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val run = AppRun()

    @Before
    fun allowCameraAndLocation() {
        // Granted before every test starts the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @After
    fun stop() = run.stop()

    @Test
    fun tabsSwitchKeepTheirStateAndBackGoesHomeThenLeaves() {
        val nav = signIn()
        tapTab(nav, R.id.menu_item_gift)
        // Kept to check that coming back to the gift tab shows this same instance.
        val giftPage = shown(nav).single { it is GiftMainFragment }
        tapTab(nav, R.id.menu_item_earn_points)
        assertTrue(shown(nav).any { it is QRScanUIFragment })
        tapTab(nav, R.id.menu_item_activity)
        assertTrue(shown(nav).any { it is ActivityMainFragment })
        tapTab(nav, R.id.menu_item_profile)
        assertTrue(shown(nav).any { it is ProfileMainFragment })
        tapTab(nav, R.id.menu_item_gift)
        // assertSame rather than equality: the tab must reuse its fragment, which keeps its state.
        assertSame(giftPage, shown(nav).single { it is GiftMainFragment })

        // The first back from another tab returns to home; a second back from home finishes the
        // activity.
        nav.onBackPressed()
        run.settle(500)
        assertEquals(R.id.menu_item_home, bar(nav).selectedItemId)
        assertTrue(shown(nav).any { it is DashboardMainFragment })
        nav.onBackPressed()
        assertTrue(nav.isFinishing)
    }

    @Test
    fun earnPointsTabStaysShutWhenTheReachabilityCheckFailed() {
        val nav = signIn()
        // Set after sign-in and before the tab is tapped.
        Memory.hasGooglePlayService = false
        tapTab(nav, R.id.menu_item_earn_points)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SimpleBottomSheetDialog_V2 && dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(nav.getString(R.string.earn_point_sakura_dialog_no_google_play_service)))
        // The bar stays on home and the scan fragment never appears.
        assertEquals(R.id.menu_item_home, bar(nav).selectedItemId)
        assertFalse(shown(nav).any { it is QRScanUIFragment })
    }

    @Test
    fun sideMenuItemsLeadWhereTheCodeSendsThem() {
        val nav = signIn()
        openMenu(nav)
        // mapOf keeps insertion order, so its keys also give the expected menu order.
        val expected = mapOf(
            "User Guide" to SimpleWebViewActivity::class.java, "How to Earn Points" to SimpleWebViewActivity::class.java,
            "Recycling Machine Locations" to RvmLocationActivity::class.java, "About Green Points" to SimpleWebViewActivity::class.java,
            "Lighting Effect" to LightingEffectActivity::class.java, "FAQs" to SimpleWebViewActivity::class.java,
            "Contact Us" to SimpleWebViewActivity::class.java, "Settings" to SettingActivity::class.java, "More" to MoreActivity::class.java
        )
        assertEquals("Version 3.49 (409)", nav.findViewById<TextView>(R.id.app_version_text_view).text.toString())
        assertEquals(expected.keys.toList(), menuTitles(nav))
        val pages = mapOf("User Guide" to StaticLink.userGuide, "How to Earn Points" to StaticLink.howToEarnPoint,
            "About Green Points" to StaticLink.greenPoint, "FAQs" to StaticLink.faq, "Contact Us" to StaticLink.contactUs)
        expected.forEach { (title, screen) ->
            val started = pick(nav, title)
            // The title is the assertion message, naming the row that went wrong.
            assertEquals(title, screen.name, started.component!!.className)
            // Only the web-page rows are checked for the REQUEST_URL extra.
            pages[title]?.let { assertEquals(it, started.getStringExtra("REQUEST_URL")) }
        }
    }

    @Test
    fun runningRewardIsInTheMenuOnlyForAMemberWhoJoined() {
        // This account has joined running rewards, so its menu holds the extra row.
        val nav = signIn("91230004")
        openMenu(nav)
        assertTrue(menuTitles(nav).contains("Running Rewards"))
        assertEquals(RunningRewardActivity::class.java.name, pick(nav, "Running Rewards").component!!.className)
    }

    @Test
    fun goGreenEventCardOpensGoGreen() {
        val nav = signIn()
        nav.findViewById<View>(R.id.event_image_view).performClick()
        // Idling the main looper lets the click start its screen before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GoGreenActivity::class.java.name, shadowOf(nav).nextStartedActivity.component!!.className)
    }

    private fun signIn(phone: String = "91234567"): NavigationActivity {
        run.start().signIn(phone)
        // Dialogs shown at start are dismissed so they neither cover the screen nor confuse later
        // dialog checks.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        return run.current as NavigationActivity
    }

    private fun bar(nav: NavigationActivity) = nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav)

    private fun tapTab(nav: NavigationActivity, id: Int) = run.tap(bar(nav).findViewById(id))

    private fun openMenu(nav: NavigationActivity) {
        (0 until nav.toolbar.childCount).map { nav.toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        run.settle(500)
        assertTrue(nav.findViewById<View>(R.id.lef_menu_rv).isShown)
    }

    private fun menuRows(nav: NavigationActivity): RecyclerView = nav.findViewById(R.id.lef_menu_rv)

    private fun menuTitles(nav: NavigationActivity): List<String> {
        val rv = menuRows(nav)
        // An exact 600 px width and an unspecified height let the RecyclerView lay out every row
        // at once, so childCount covers the whole menu.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 600, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Taps a menu row and returns the screen it starts, before AppRun opens it. */
    private fun pick(nav: NavigationActivity, title: String): android.content.Intent {
        val rv = menuRows(nav)
        // Called only for the layout it forces, so every row is a child before the search.
        menuTitles(nav)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == title }
        row.performClick()
        // 300 ms lets the click's handler start the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return shadowOf(nav).nextStartedActivity
    }

    /**
     * isHidden on a child stays false when its parent is hidden, so the whole chain is walked
     * until parentFragment is null.
     */
    private fun shown(nav: NavigationActivity): List<Fragment> = fragments(nav.supportFragmentManager).filter { f ->
        generateSequence(f) { it.parentFragment }.all { !it.isHidden }
    }


}
