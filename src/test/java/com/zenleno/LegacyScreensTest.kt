/*
 * Robolectric tests of older screens. MainActivity and TestActivity each list five banners whose
 * rows toast their position, and NavActivity adds a five-tab bottom bar over a pager. MainActivity
 * and NavActivity also open a side menu on a horizontal swipe, driven by swipe(), which feeds raw
 * touch events to the activity and then runs the main looper for 500 ms. NavActivity is built
 * after AppRun has signed in, from the intent NavActivity.newInstance makes, and then hosts a
 * SampleFragment.
 */
package com.zenleno

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun mainActivityOpensItsSideMenuBySwipeAndListsBanners() {
        // The provider is set up under this authority before MainActivity is built.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zenleno.FacebookInitProvider")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_2)
        assertEquals(5, list.adapter!!.itemCount)
        // Clicking the second row (position 1) must toast "1".
        list.getChildAt(1).performClick()
        assertEquals("1", ShadowToast.getTextOfLatestToast())

        swipe(main, 20f, 300f, 600f)
        assertEquals("Menu is opened!", ShadowToast.getTextOfLatestToast())
        main.resideMenu.findViewById<View>(R.id.layout_left_menu).let { assertTrue(it.isShown) }
    }

    @Test
    fun testActivityListsBanners() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val list = test.findViewById<RecyclerView>(R.id.recycler_view_2)
        assertEquals(5, list.adapter!!.itemCount)
        list.getChildAt(1).performClick()
        assertEquals("1", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun navActivityHasFiveTabsOverItsPagerAndHostsSampleFragment() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        run.start().signIn()
        // Built from the intent newInstance makes from the signed-in screen, then listed in
        // run.activities with the screens AppRun started.
        val nav = Robolectric.buildActivity(NavActivity::class.java, NavActivity.newInstance(run.current)).setup().visible().get()
        run.activities += nav
        run.settle(1500)
        assertEquals(5, nav.bottomNavigation.menuItemCount)
        assertTrue(nav.supportFragmentManager.fragments.any { it is DashboardMainFragment })
        // Moves the bar to index 3 and then calls the selection handler directly; the pager must
        // end on page 3.
        nav.bottomNavigation.setSelectedIndex(3, false)
        nav.onMenuItemSelect(R.id.menu_item_activity, 3, true)
        run.settle(500)
        assertEquals(3, nav.viewPager.currentItem)

        swipe(nav, 20f, 300f, 600f)
        assertTrue(nav.resideMenu.findViewById<View>(R.id.layout_left_menu).isShown)

        val sample = SampleFragment.newInstance("sample")
        // commitNow attaches the fragment at once, so its view exists for the lookup below.
        nav.supportFragmentManager.beginTransaction().add(R.id.ly_corrdinator_1, sample).commitNow()
        run.settle(300)
        val list = sample.requireView().findViewById<RecyclerView>(R.id.recycler_view_2)
        list.getChildAt(1).performClick()
        assertEquals("1", ShadowToast.getTextOfLatestToast())
    }

    private fun swipe(activity: android.app.Activity, y: Float, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        // Down, two moves and up. With fromX 300 and toX 600, the x values 300, 450, 600 and 600
        // are sent as 10, 160, 310 and 310, because x - fromX + 10 puts the start 10 px from the
        // left edge; y is sent as y + 200, so 20 becomes 220. Events are 16 ms apart.
        val steps = listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 2, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)
        steps.forEachIndexed { i, (action, x) ->
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, x - fromX + 10f, y + 200f, 0))
        }
        // Runs the main looper for 500 ms so the menu can finish opening before it is checked.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }
}
