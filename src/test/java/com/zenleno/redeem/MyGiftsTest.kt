/*
 * Exercises the My Gifts screens against the stub server: paging the valid coupons, opening a
 * coupon, and using it by confirming a dialog or by sliding. Each test signs in and opens the list
 * through openMyGifts, taps by visible text with tapText and tapRow, and settles after each step
 * so replies land. api reads the server back with a form POST carrying the session's access token.
 * This lets a test check that a used coupon has left the server's valid list, and not only the
 * screen.
 */
package com.zenleno.redeem

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenleno.AppRun
import com.zenleno.R
import com.zenleno.dialogTexts
import com.zenleno.findShown
import com.zenleno.preference.Sessions
import com.zenleno.shownTexts
import com.zenleno.view.SlideToActView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** My gifts: the valid coupons, a coupon's page with its barcode, and using a coupon. */
@RunWith(RobolectricTestRunner::class)
class MyGiftsTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun validCouponsArePagedByCreateTime() {
        openMyGifts("91230004")
        val list = run.current.findViewById<RecyclerView>(R.id.redeem_history_recycler_view)
        val adapter = list.adapter as RedeemPageAdapter
        // The first page holds at least 20 coupons, and scrolling to the end fetches the rest.
        assertTrue(adapter.data.size >= 20)
        list.scrollToPosition(adapter.itemCount - 1)
        run.settle(2000)
        // 25 items with 25 distinct redemption IDs means the next page was appended once and
        // overlapped none of the first.
        assertEquals(25, adapter.data.size)
        assertEquals(25, adapter.data.map { it.redemptionID }.toSet().size)
        // The other tab starts again from its newest coupon, not from this tab's cursor.
        tapText("Promotions")
        assertEquals(listOf("10% Off Voucher"), adapter.data.map { it.giftName })
        // Back to gifts and at once to promotions again: the late gift page stays out of the promotion list.
        val tabs = run.current.findViewById<TabLayout>(R.id.tab_filter)
        // Gifts and then promotions are selected with no settle in between, so the gift request is
        // still in flight while promotions load.
        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(1)!!.select()
        run.settle(2500)
        // After the wait the list is still only the voucher, so the late gift reply was not added
        // to the promotion list.
        assertEquals(listOf("10% Off Voucher"), adapter.data.map { it.giftName })
    }

    @Test
    fun countDownCouponIsUsedOnConfirmAndShowsUsedWhenTimeIsUp() {
        openMyGifts()
        tapRow("Coffee Coupon")
        assertNotNull(run.current.findViewById<ImageView>(R.id.scan_image_view).drawable)
        run.tap(run.current.findViewById(R.id.tv_open_coupon))
        assertTrue(dialogTexts().contains("Show this coupon to the staff. It is used once you confirm."))
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_text_view))
        assertFalse(validOnServer().contains("Coffee Coupon"))
        assertTrue(isShown(R.id.tv_count_down))

        // Moves the main looper clock 301 seconds ahead. By then the used mark must show, the
        // countdown must be hidden and the redeemed dialog must be up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        run.settle(500)
        assertTrue(isShown(R.id.tv_coupon_used))
        assertFalse(isShown(R.id.tv_count_down))
        assertTrue(dialogTexts().contains("Redeemed successfully"))
    }

    @Test
    fun slideCouponIsUsedBySlidingAndLeavesTheList() {
        openMyGifts()
        tapRow("Reusable Bottle")
        slide()
        assertTrue(dialogTexts().contains("Redeemed successfully"))
        assertFalse(validOnServer().contains("Reusable Bottle"))
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_image_view))
        run.current.onBackPressed()
        run.settle(2000)
        val coupons = (run.current.findViewById<RecyclerView>(R.id.redeem_history_recycler_view).adapter as RedeemPageAdapter).data
        // The list reloads after going back and the used bottle is gone, leaving only the coffee
        // coupon.
        assertEquals(listOf("Coffee Coupon"), coupons.map { it.giftName })
    }

    @Test
    fun couponAlreadyUsedIsRefusedAndTheSliderComesBack() {
        openMyGifts()
        tapRow("Reusable Bottle")
        // Used at the counter from another phone meanwhile.
        val code = Regex("Code: (\\d+)").find(shownTexts(run.current.window.decorView).joinToString())!!.groupValues[1]
        val id = Regex("\"redemptionID\":(\\d+),\"redemptionCode\":\"$code\"").find(validOnServer())!!.groupValues[1]
        // Uses the coupon on the server first, so the app's own attempt that follows is a second
        // use.
        api("webapi/useredemption", "redemptionID" to id, "redemptionCode" to code)
        slide()
        assertTrue(dialogTexts().contains(run.current.getString(R.string.error_code_msg_3006)))
        slide()
        assertTrue(dialogTexts().contains(run.current.getString(R.string.error_code_msg_3006)))
    }

    private fun openMyGifts(phone: String = "91234567") {
        run.start().signIn(phone)
        run.tap(run.current.findViewById(R.id.menu_item_profile)).settle(1500)
        tapText("My Gifts")
    }

    private fun slide() {
        val s = run.current.findViewById<SlideToActView>(R.id.slide_to_act_view)
        // Presses half the height in from the left edge, then moves and lifts at the full width.
        // For a 400 by 80 view that is down at (40, 40) and up at (400, 40).
        val y = s.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to s.width.toFloat(), MotionEvent.ACTION_UP to s.width.toFloat()))
            s.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        run.settle(2000)
    }

    /** The member's valid coupons as the server holds them. */
    private fun validOnServer() = api("webapi/redemptionhistory", "giftType" to "0", "Status" to "V")

    private fun api(path: String, vararg params: Pair<String, String>): String {
        // Each value is URL-encoded and the access token always goes last, giving for example
        // giftType=0&Status=V&accessToken= followed by the token.
        val form = (params.toList() + ("accessToken" to Sessions.getInstance().accessToken))
            .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val http = URL(run.server.baseUrl() + "/" + path).openConnection() as HttpURLConnection
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.outputStream.use { it.write(form.toByteArray()) }
        return http.inputStream.bufferedReader().readText()
    }

    private fun tapText(text: String) {
        var v: View? = findShown(run.current.window.decorView, text) ?: error("no \"$text\" in ${shownTexts(run.current.window.decorView)}")
        // The matched text view may not be clickable itself, so the loop climbs to the first
        // clickable ancestor. If there is none, v ends as null and the !! below throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        run.settle(2500)
    }

    /** Scrolls the coupon list to the gift's row and taps it. */
    private fun tapRow(giftName: String) {
        val list = run.current.findViewById<RecyclerView>(R.id.redeem_history_recycler_view)
        // Scrolling first brings the row on screen so the text lookup can reach it; indexOfFirst
        // gives -1 when no row has that name.
        list.scrollToPosition((list.adapter as RedeemPageAdapter).data.indexOfFirst { it.giftName == giftName })
        run.settle(500)
        tapText(giftName)
    }

    private fun isShown(id: Int) = run.current.findViewById<View>(id).visibility == View.VISIBLE
}
