/*
 * Drives the app to the activity tab and opens events from its list. It signs in, switches the
 * bottom navigation to the activity item and taps an event's row, which opens the detail
 * fragment's web view. An event with its own page loads that page from the server. The test then
 * calls the page's Join callback and sends the campaign view's form POST to the server twice. An
 * event without a page loads inline HTML built from its description and terms.
 */
package com.zenleno

import android.util.Base64
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class])
class ActivityTabTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and activity
     * list.
     */
    private val run = AppRun()

    @Before
    fun clear() = PostingWebView.posts.clear()

    @After
    fun stop() = run.stop()

    private fun openEvent(title: String): WebView {
        run.start().signIn()
        val nav = run.current as NavigationActivity
        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_activity
        run.settle()
        val list = fragments(nav.supportFragmentManager).filterIsInstance<ActivityMainFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_activity_main)
        // texts flattens every TextView in child order, so each event appears as its date-range
        // row followed by its title.
        assertEquals(listOf("01/06/2025 - 31/12/2030", "Run for Green", "01/06/2025 - 31/12/2030", "Beach Clean-up"), texts(list))
        tapRow(run, list, title)
        return fragments(nav.supportFragmentManager).filterIsInstance<ActivityDetailFragment>().single()
            .requireView().findViewById(R.id.act_detail_web_view)
    }

    @Test
    fun anEventPageJoinsTheEventAndTheServerRefusesASecondJoin() {
        val web = openEvent("Beach Clean-up")
        // The page is fetched over HTTP because the shadow WebView only records the URL and does
        // not run the page.
        val page = fetchPage(shadowOf(web).lastLoadedUrl)
        assertEquals("${run.server.baseUrl()}/en/beach-cleanup", shadowOf(web).lastLoadedUrl)
        // This captures the single-quoted argument of the first openStampCampaign call; !! fails
        // the test if the page has no such call.
        val join = Regex("openStampCampaign\\('([^']+)'\\)").find(page)!!.groupValues[1]
        // The page's Join link calls back into the app, which opens the campaign view on it.
        (shadowOf(web).getJavascriptInterface("Android") as ActivityDetailFragment.JavaScriptInterface).openStampCampaign(join)
        run.settle()
        assertTrue(run.current is CampaignWebViewActivity)
        // single() also asserts that opening the campaign sent exactly one POST.
        val (url, form) = PostingWebView.posts.single()
        assertEquals(join, url)
        assertTrue(fetchPage(url, form).contains("You have joined Beach Clean-up."))
        // The same form is posted again, and the server now refuses it, so its join record lasts
        // across requests within one run.
        assertTrue(fetchPage(url, form).contains("You have already joined this event."))
    }

    @Test
    fun anEventWithoutAPageShowsItsDescriptionAndTerms() {
        val web = openEvent("Run for Green")
        // Without a page, the web view is given a base64 data URL, and the HTML is whatever
        // follows "base64,".
        val html = String(Base64.decode(shadowOf(web).lastLoadedUrl.substringAfter("base64,"), Base64.DEFAULT))
        assertTrue(html, html.contains("<h3>Run for Green</h3>Walk 8,000 steps a day.Steps are synced from your phone."))
    }
}
