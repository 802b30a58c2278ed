/*
 * Robolectric tests of the gift tab, driven as a member would use it. openGiftTab starts the app
 * through AppRun, signs in and opens the tab. tapText finds a shown text and clicks its nearest
 * clickable view, settling after each step so listings and dialogs have loaded. Checks read what
 * the current activity shows, what the latest dialog shows and which fragments are visible. The
 * PostingWebView shadow keeps the form the code posts to a web view, so the partner shop test can
 * replay that form against the test server itself.
 */
package com.zenleno

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.redeem.RedeemPageAdapter
import com.zenleno.redeem.RedemptionHistoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

/** The gift tab: categories, listing and filters, a gift's detail and redeeming it, the partner shop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GiftTest.PostingWebView::class])
class GiftTest {
    /**
     * A fresh AppRun for each test instance, stopped after every test.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun redeemingAGiftDeductsItsPointsAndListsItAmongMyGifts() {
        openGiftTab()
        tapText("Food & Drinks")
        tapText("Coffee Coupon")
        // 1300 is the balance before redeeming; the success dialog's 1120 means the server took
        // 180.
        assertTrue(shown("My points: 1300"))
        run.tap(run.current.findViewById(R.id.gift_detail_redeem_now))
        tapInDialog(R.id.submit_text_view)
        // The success dialog shows the balance the server reports after taking the level-2 price.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("1120"))
        tapInDialog(R.id.my_gift_text_view)
        // The my-gifts button must switch to the redemption history fragment.
        assertTrue(visible().any { it is RedemptionHistoryFragment })
        val coupons = (run.current.findViewById<RecyclerView>(R.id.redeem_history_recycler_view).adapter as RedeemPageAdapter).data
        assertEquals(2, coupons.count { it.giftName == "Coffee Coupon" })
    }

    @Test
    fun starFiltersAndTheCategoryScreenNarrowTheListing() {
        openGiftTab()
        tapText("Food & Drinks")
        run.tap(run.current.findViewById(R.id.gift_star_one))
        // Level 1 prices; the bottle has none at level 1.
        assertFalse(shown("Reusable Bottle"))
        assertTrue(shown("200"))
        run.tap(run.current.findViewById(R.id.gift_star_all))
        assertTrue(shown("Reusable Bottle"))
        // Tote Bag is not listed here and only appears once Green Rewards is added below.
        assertFalse(shown("Tote Bag"))

        // The filter menu item opens the category chooser; the 1500 ms settles let it open and,
        // after confirming, let the listing reload.
        shadowOf(run.current).clickMenuItem(R.id.filter)
        run.settle(1500)
        tapText("Green Rewards")
        run.tap(run.current.findViewById(R.id.confirm_text_view)).settle(1500)
        // With Food & Drinks still chosen, adding Green Rewards makes two categories, and the
        // listing then holds gifts from both.
        assertTrue(shown("2 categories selected"))
        assertTrue(shown("Tote Bag"))
        assertTrue(shown("Coffee Coupon"))
    }

    @Test
    fun tooFewPointsIsRefusedByTheServer() {
        // This account has too few points: the server refuses the redemption and the balance stays
        // at 80.
        openGiftTab("91230005")
        tapText("Food & Drinks")
        tapText("Coffee Coupon")
        run.tap(run.current.findViewById(R.id.gift_detail_redeem_now))
        tapInDialog(R.id.submit_text_view)
        assertTrue(dialogTexts().contains(run.current.getString(R.string.error_code_msg_3004)))
        assertTrue(shown("My points: 80"))
    }

    @Test
    fun giftDetailShowsItsDescriptionAndTermsInItsWebViews() {
        openGiftTab()
        tapText("Food & Drinks")
        tapText("Reusable Bottle")
        val page = run.current
        // loaded() reads the HTML last passed to loadDataWithBaseURL, which is how these web views
        // get their content.
        assertTrue(loaded(page.findViewById(R.id.detail_content_view)).contains("A 500 ml stainless steel bottle."))
        assertTrue(loaded(page.findViewById(R.id.t_and_c_web_view)).contains("Collect at any service counter."))
        assertTrue(shown("800"))
    }

    @Test
    fun partnerShopOpensWithTheServersTokenPosted() {
        openGiftTab()
        tapText("Partner Shop")
        assertTrue(run.current is HutchgoWebViewActivity)
        // posted is set by the shadowed postUrl; the !! fails if the screen loaded its page any
        // other way.
        val (url, body) = PostingWebView.posted!!
        assertEquals(run.server.baseUrl() + "/partner/login", url)
        // The body is the assertion message, so a failure shows the whole form.
        assertTrue(body, body.contains("&language=1") && body.startsWith("url="))
        // The page the web view gets for that form knows the member by the token.
        val http = URL(url).openConnection() as HttpURLConnection
        http.doOutput = true
        http.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, http.responseCode)
        assertTrue(http.inputStream.bufferedReader().readText().contains("Signed in as Chan Tai Man."))
    }

    /** Keeps what the code posts, as the web view would send it. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            // Records the target and the body as text instead of loading anything.
            posted = url to String(postData)
        }

        companion object {
            /**
             * Kept in the companion so the test can read it without holding the shadow instance.
             */
            var posted: Pair<String, String>? = null
        }
    }

    private fun openGiftTab(phone: String = "91234567") {
        run.start().signIn(phone)
        run.tap(run.current.findViewById(R.id.menu_item_gift)).settle(2000)
    }

    private fun tapText(text: String) {
        // Fails, listing every shown text, when no view shows the text.
        var v: View? = findShown(run.current.window.decorView, text) ?: error("no \"$text\" in ${shownTexts(run.current.window.decorView)}")
        // Climbs from the matched view to its first clickable ancestor, so a label inside a
        // clickable row clicks that row; the !! below fails if none is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        // 2500 ms covers the listing or screen the click loads.
        run.settle(2500)
    }

    private fun tapInDialog(id: Int) {
        // Acts on the most recently created dialog.
        run.tap(ShadowDialog.getLatestDialog().findViewById(id)).settle(1500)
    }

    private fun shown(text: String) = findShown(run.current.window.decorView, text) != null

    /**
     * Empty when nothing was loaded, so contains() checks fail instead of throwing.
     */
    private fun loaded(web: WebView) = shadowOf(web).lastLoadDataWithBaseURL?.data ?: ""

    /**
     * Only fragments that report isVisible count.
     */
    private fun visible(): List<Fragment> =
        fragments((run.current as NavigationActivity).supportFragmentManager).filter { it.isVisible }
}
