/*
 * Checks the signed-in dashboard. It covers the member's name and point figures, the banner
 * carousel that advances by itself, the unread inbox icon and inbox screen, and gift rows that
 * switch to the gift tab or open a gift's detail. It also covers the start-up pop-up, which
 * depends on the time saved in AppPreference.deviceTime and on the default time zone. Before each
 * test the saved time is cleared, and after each test the default zone is restored, because both
 * outlive a test in static state.
 */
package com.zenleno

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.preference.AppPreference
import com.zenleno.seekbar.BubbleSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val run = AppRun()

    /** The saved pop-up time outlives a test in the preference singleton; a fresh install has none. */
    @Before
    fun freshInstall() {
        AppPreference.getInstance().deviceTime = null
    }

    /**
     * The zone is read when the instance is built, before any test changes it, so stop() can put
     * it back.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        run.stop()
        TimeZone.setDefault(zone)
    }

    @Test
    fun dashboardShowsTheMemberRotatesBannersAndOpensGiftAndInbox() {
        // Location permissions are granted before the app starts, so its screens find them already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        run.start().signIn()
        val nav = run.current as NavigationActivity
        assertTrue(ShadowDialog.getShownDialogs().any { it is StartUpBannerDialog && it.isShowing })
        // The pop-up is dismissed so later taps reach the dashboard underneath it.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        assertEquals("Hi, Chan Tai Man", text(nav, R.id.user_welcome_text_view))
        assertEquals("Total: 1500 pts", text(nav, R.id.cumulative_pt_format))
        assertEquals("3500 more points to Level 3", text(nav, R.id.msg_up_to_next_level))
        assertEquals("1300", text(nav, R.id.pt_remaining_overall_pt))
        assertEquals("60", text(nav, R.id.pt_remaining_env_pt))
        assertEquals(30f, nav.findViewById<BubbleSeekBar>(R.id.profile_seek_bar).progress, 0.01f)

        // three banners from the server and the lighting banner the setting adds
        val banners = carousel(nav, R.id.zenleno_banner_view)
        assertEquals(4, banners.adapter!!.itemCount)
        assertEquals(1, carousel(nav, R.id.zenleno_stamp_recycler_view).adapter!!.itemCount)
        val first = (banners.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Waiting 5.5 s lets the carousel advance by itself, so the first visible position must
        // differ from the one read before.
        run.settle(5500)
        assertNotEquals(first, (banners.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        val inbox = nav.toolbar.menu.findItem(R.id.inbox)
        assertEquals(R.drawable.inbox_unread, shadowOf(inbox.icon).createdFromResId)
        run.tap(nav.findViewById(R.id.inbox))
        assertTrue(fragments(nav.supportFragmentManager).any { it is InboxFragment })

        val gifts = nav.findViewById<RecyclerView>(R.id.zenleno_change_recycler_view)
        // Back leaves the inbox for the dashboard, where the gift list found just above is visible
        // again.
        nav.onBackPressed()
        run.settle(500)
        run.tap(gifts.getChildAt(0))
        // Tapping a home gift switches the navigation to the gift tab; prePosition records tab
        // index 1.
        assertEquals(1, nav.prePosition)
        assertEquals(R.id.menu_item_gift, nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId)
    }

    @Test
    fun tappingAHomeGiftOpensItsDetail() {
        run.start().signIn()
        val nav = run.current as NavigationActivity
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        run.tap(nav.findViewById<RecyclerView>(R.id.zenleno_change_recycler_view).getChildAt(0)).settle(1000)
        // single() requires exactly one visible GiftDetailFragment, which is the detail of the
        // tapped gift.
        val detail = fragments(nav.supportFragmentManager).single { it is GiftDetailFragment && it.isVisible }
        assertEquals("Coffee Coupon", detail.requireView().findViewById<TextView>(R.id.name_text_view).text.toString())
    }

    @Test
    fun popUpBannerComesAtMostOnceAnHourAndItsBannersRoute() {
        // The phone's clock reads 11:10, the hour before noon, whatever hour the machine is at.
        val day = Duration.ofDays(1).toMillis()
        // offset is how many milliseconds to add to UTC now so the clock reads 11:10 (670
        // minutes). For example, at 20:00 UTC, 11:10 minus 20:00 is −8h50m, and floorMod turns
        // that into 15h10m.
        val offset = Math.floorMod(Duration.ofMinutes(11 * 60 + 10).toMillis() - System.currentTimeMillis(), day)
        // This maps the offset into [−12h, 12h): (15h10m + 12h) % 24h − 12h = −8h50m. That zone
        // shows 11:10, and the ID is only a label.
        TimeZone.setDefault(SimpleTimeZone(((offset + day / 2) % day - day / 2).toInt(), "11:10"))
        run.start().signIn()
        assertEquals(1, startUpBanners())
        openAnotherMainScreen()
        // A second main screen in the same hour does not show the pop-up again.
        assertEquals(1, startUpBanners())

        // Saving an earlier time lets the next main screen show the pop-up again, so the count
        // rises to 2.
        AppPreference.getInstance().deviceTime = "01-Jan-2020 01"
        openAnotherMainScreen()
        assertEquals(2, startUpBanners())
        val dialog = ShadowDialog.getShownDialogs().last { it is StartUpBannerDialog }
        val pager = dialog.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(2, pager.adapter!!.count)
        // the first banner (type 5) opens Go Green
        pager.getChildAt(0).findViewById<View>(R.id.layout_banner_view).performClick()
        // Only the looper is idled, not settle(), so the started activity stays in
        // nextStartedActivity instead of being opened and consumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(GoGreenActivity::class.java.name, shadowOf(run.current).nextStartedActivity.component!!.className)
        // the second one (type 1) shows the home notice
        run.settle(500)
        // The saved time is reset again so a fresh pop-up appears, because the first one's tap has
        // already navigated away.
        AppPreference.getInstance().deviceTime = "01-Jan-2020 01"
        openAnotherMainScreen()
        val again = ShadowDialog.getShownDialogs().last { it is StartUpBannerDialog }
        val pages = again.findViewById<ViewPager>(R.id.viewpager)
        pages.getChildAt(1).findViewById<View>(R.id.layout_banner_view).performClick()
        run.settle(600)
        assertTrue(ShadowDialog.getShownDialogs().any { it is HomeNoticeDialog && it.isShowing })
    }

    private fun openAnotherMainScreen() {
        // Each launch adds another NavigationActivity to the run and lets it settle for 2 s.
        run.launch(Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java), 2000)
    }

    /**
     * getShownDialogs keeps every dialog ever shown, so this count grows across the whole test and
     * never drops.
     */
    private fun startUpBanners() = ShadowDialog.getShownDialogs().count { it is StartUpBannerDialog }

    private fun text(nav: NavigationActivity, id: Int) = nav.findViewById<TextView>(id).text.toString()

    /**
     * Each carousel is an included layout, and its horizontal list is found inside the include
     * with the given id.
     */
    private fun carousel(nav: NavigationActivity, id: Int): RecyclerView =
        nav.findViewById<View>(id).findViewById(R.id.recyclerView_horizontalList)

}
