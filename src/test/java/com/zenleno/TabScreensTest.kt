package com.zenleno

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.facebook.internal.FacebookInitProvider
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The five tabs' screens, dialogs and sheets as a user sees them: reading order, controls on screen with their words. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TabScreensTest {
    private val run = AppRun()

    /** What the walk found wrong, reported together at the end so every screen of a walk gets looked at. */
    private val faults = mutableListOf<String>()

    @After
    fun stop() {
        run.stop()
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private fun check(ok: Boolean, fault: String) {
        if (!ok) faults += fault
    }

    @Test
    fun homeGiftDetailAndRedeemDialogs() {
        val nav = signIn()
        shot("20-home")
        val page = nav.window.decorView
        onScreen(page, R.id.user_welcome_text_view, R.id.cumulative_pt_format, R.id.msg_up_to_next_level, R.id.pt_remaining_overall_pt)
        above(page, R.id.user_welcome_text_view, R.id.msg_up_to_next_level)

        run.tap(nav.findViewById(R.id.menu_item_gift)).settle(2000)
        shot("20-gifts")
        tapText("Food & Drinks")
        shot("20-gift-listing")
        onScreen(nav.window.decorView, R.id.gift_star_all, R.id.gift_star_one, R.id.gift_star_two, R.id.gift_star_three)
        tapText("Coffee Coupon")
        val detail = visible<GiftDetailFragment>().requireView()
        shot("20-gift-detail")
        onScreen(detail, R.id.name_text_view, R.id.gift_points, R.id.gift_detail_redeem_now)
        above(detail, R.id.gift_image_view, R.id.name_text_view)
        above(detail, R.id.name_text_view, R.id.gift_detail_redeem_now)
        run.tap(detail.findViewById(R.id.gift_detail_redeem_now))
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_text_view)).settle(1500)
        shot("20-redeem-success")
        dialogOnScreen(R.id.gift_redeem_text, R.id.point_text_view, R.id.my_gift_text_view, R.id.redeem_text_view)
    }

    @Test
    fun profileCouponsAndProfileDialogs() {
        val profile = openProfile()
        shot("20-profile")
        onScreen(profile, R.id.profile_title_text_view, R.id.profile_point, R.id.brithday_redeem_text_view, R.id.edit_profile_text_view)
        above(profile, R.id.profile_title_text_view, R.id.profile_seek_bar)

        run.tap(profile.findViewById(R.id.text_profile_point_conversion))
        shot("20-conversion")
        dialogOnScreen(R.id.tv_convert, R.id.tv_reward_point_value, R.id.tv_green_point_value, R.id.iv_left_arrow, R.id.view_convert)
        top().findViewById<View>(R.id.iv_left_arrow).performClick()
        run.tap(top().findViewById(R.id.view_convert))
        shot("20-conversion-confirm")
        dialogOnScreen(R.id.tv_from_value, R.id.tv_to_value, R.id.view_confirm)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        run.tap(profile.findViewById(R.id.my_referral_code_view))
        shot("20-referral")
        dialogOnScreen(R.id.referral_code_view, R.id.gift_detail_redeem_now)
        ShadowDialog.getLatestDialog().dismiss()

        run.tap(profile.findViewById(R.id.text_my_reward__text_view)).settle(1500)
        tapRow(run, run.current.findViewById(R.id.redeem_history_recycler_view), "Reusable Bottle")
        shot("20-coupon-slide")
        val coupon = run.current.window.decorView
        onScreen(coupon, R.id.slide_to_act_view)
        check(coupon.findViewById<View>(R.id.tv_coupon_used).visibility == View.GONE, "Used shows beside the slider")
        check(coupon.findViewById<View>(R.id.tv_open_coupon).visibility == View.GONE, "open-coupon prompt shows beside the slider")
        run.current.onBackPressed()
        run.settle(1500)
        tapRow(run, run.current.findViewById(R.id.redeem_history_recycler_view), "Coffee Coupon")
        shot("20-coupon-countdown")
        onScreen(run.current.window.decorView, R.id.tv_open_coupon)
        run.tap(run.current.findViewById(R.id.tv_open_coupon))
        shot("20-countdown-dialog")
        dialogOnScreen(R.id.title_text_view, R.id.submit_text_view, R.id.reject_text_view)
    }

    @Test
    fun editProfileAndDeleteAccount() {
        val profile = openProfile()
        run.tap(profile.findViewById(R.id.edit_profile_text_view))
        val edit = visible<EditProfileFragment>().requireView()
        shot("20-edit-profile")
        onScreen(edit, R.id.user_name_item_view, R.id.birthday_item_view, R.id.gender_item_view)
        listOf(R.id.birthday_item_view, R.id.gender_item_view, R.id.mobile_number_item_view).forEach {
            val row = edit.findViewById<View>(it)
            apart(row, R.id.list_title, R.id.list_subtitle)
        }
        onScreen(edit, R.id.connect_facebook_item_view, R.id.connect_wechat_item_view, R.id.logout_view, R.id.delete_account_view)
        shot("20-edit-profile-end")
        run.tap(edit.findViewById(R.id.delete_account_view))
        val deletion = visible<AccountDeletionFragment>().requireView()
        deletion.findViewById<android.widget.CheckBox>(R.id.profile_account_deletion_answer_1).isChecked = true
        deletion.findViewById<android.widget.CheckBox>(R.id.profile_account_deletion_tc_checkbox).isChecked = true
        run.settle(300)
        shot("20-delete-account")
        onScreen(deletion, R.id.account_deletion_question, R.id.profile_account_deletion_answer_1, R.id.profile_account_deletion_tc_checkbox, R.id.btn_submit)
    }

    @Test
    fun earnPointsSheetsAndCampaignDialogs() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.2785; longitude = 114.1745; time = System.currentTimeMillis() })
        val nav = signIn()
        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_earn_points
        run.settle()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shot("20-earn-points")
        onScreen(nav.window.decorView, R.id.album_button)

        report("A1B2C3D4")
        shot("20-scan-result")
        dialogOnScreen(R.id.rewardPointTitle, R.id.ly_nearest_rvm, R.id.btn_close)
        run.tap(top().findViewById(R.id.btn_close))
        report("ZZZZ0000")
        shot("20-scan-error")
        dialogOnScreen(R.id.error_title, R.id.error_got_it)
        run.tap(top().findViewById(R.id.error_got_it))

        report("M1B2C3D4")
        shot("20-mb-campaign")
        dialogOnScreen(R.id.btn_mb_yes, R.id.btn_mb_no)
        check(top().findViewById<View>(R.id.cl_mb_id_input_container).visibility == View.GONE, "MoneyBack input shows before Yes")
        run.tap(top().findViewById(R.id.btn_mb_yes))
        shot("20-mb-campaign-input")
        dialogOnScreen(R.id.etv_mb_id, R.id.btn_submit)
        top().findViewById<TextView>(R.id.etv_mb_id).text = "12345678"
        run.tap(top().findViewById(R.id.btn_submit))
        shot("20-mb-result")
        dialogOnScreen(R.id.tv_mb_success_title)
        check(top().findViewById<View>(R.id.cl_mb_redirect_container).visibility == View.GONE, "sign-up prompt shows beside the success")
        run.tap(top().findViewById(R.id.close_btn))

        report("K1L2M3N4")
        shot("20-multi-campaign")
        val list = top().findViewById<RecyclerView>(R.id.rv_multi_campaign)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cv_campaign_container)
        check(row.height > 0 && row.isShown, "campaign row has no tap target")
        dialogOnScreen(R.id.tv_multi_campaign_title, R.id.iv_dismiss, R.id.rv_multi_campaign)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cv_campaign_container).performClick()
        run.settle(500)
        shot("20-campaign-description")
        dialogOnScreen(R.id.tv_campaign_title, R.id.tv_campaign_description, R.id.btn_join_now)
        run.tap(top().findViewById(R.id.btn_join_now))
        shot("20-campaign-stamp")
        dialogOnScreen(R.id.close_btn, R.id.join_now_view)
    }

    @Test
    fun inboxActivityTabAndCampaignPage() {
        val nav = signIn()
        shadowOf(nav).clickMenuItem(R.id.inbox)
        run.settle()
        shot("20-inbox")
        val list = visible<InboxFragment>().requireView().findViewById<RecyclerView>(R.id.inbox_list_view)
        val first = list.getChildAt(0)
        val dot = first.findViewById<View>(R.id.ly_point)
        check(dot.isShown && dot.width > 0 && dot.height > 0, "unread dot not shown")
        above(first, R.id.title_text_ivew, R.id.expand_text_view)
        nav.onBackPressedDispatcher.onBackPressed()
        run.settle()

        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_activity
        run.settle()
        shot("20-activity-tab")
        val events = visible<ActivityMainFragment>().requireView().findViewById<RecyclerView>(R.id.rv_activity_main)
        check(events.childCount > 0 && events.getChildAt(0).height > 0, "no event rows shown")

        CampaignWebViewActivity.start("Stamps", "${run.server.baseUrl()}/stamp/game?campaign=1", nav, "1")
        run.settle()
        shot("20-campaign-web")
        // The toolbar's home icon shows its image; the page takes the rest of the screen.
        onScreen(run.current.window.decorView, R.id.toolbar_left_icon, R.id.toolbar_textview, R.id.toolbar_right_icon)
        check(run.current.findViewById<android.widget.ImageView>(R.id.toolbar_right_icon).drawable != null, "home icon has no image")
        check(run.current.findViewById<View>(R.id.campaign_web_view).measuredHeight > run.current.window.decorView.height / 2, "web page has no room")
    }

    @Test
    fun legacyScreensShowTheirButtonAndBanners() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zenleno.FacebookInitProvider")
        // MainActivity, TestActivity and SampleFragment share one layout, as the first two show it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        run.activities += main
        shot("20-main-activity")
        onScreen(main.window.decorView, R.id.bar2, R.id.login_button, R.id.recycler_view_2)
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().visible().get()
        run.activities += test
        shot("20-test-activity")
        onScreen(test.window.decorView, R.id.bar2, R.id.recycler_view_2)
    }

    /** Taps the shown text's row, as a user would. */
    private fun tapText(text: String) {
        var v: View? = findShown(run.current.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${shownTexts(run.current.window.decorView)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        run.settle(2500)
    }

    private fun signIn(): NavigationActivity {
        run.start().signIn()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        run.settle(500)
        return run.current as NavigationActivity
    }

    private fun openProfile(): View {
        signIn().findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_profile
        run.settle()
        return visible<ProfileMainFragment>().requireView()
    }

    private inline fun <reified T : Fragment> visible(): T =
        fragments((run.current as FragmentActivity).supportFragmentManager).filterIsInstance<T>().last { it.isVisible }

    private fun report(code: String) {
        EventBus.getDefault().post(QRScanEvent("https://qr.recycle-app.example/t/$code"))
        run.settle()
    }

    private fun top(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    private fun shot(name: String) {
        run.screenshot(name)
    }

    /** Each view shows, with a size, inside the window (scrolled to first when it sits in a scrolling view). */
    private fun onScreen(root: View, vararg ids: Int) = ids.forEach { id ->
        val v = root.findViewById<View>(id) ?: throw AssertionError("no view ${name(id)}")
        check(v.isShown, "${name(id)} not shown")
        check(v.width > 0 && v.height > 0, "${name(id)} has no size")
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        run.settle(200)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val w = root.rootView
        check(at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= w.width + 1 && at[1] < w.height, "${name(id)} at ${at.toList()} outside ${w.width}x${w.height}")
        if (v is TextView && v !is android.widget.EditText) check(v.text.isNotBlank(), "${name(id)} has no text")
    }

    /** The latest dialog has a solid panel and shows the views. */
    private fun dialogOnScreen(vararg ids: Int) {
        val d = top()
        val content = d.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val panel = generateSequence(content) { (it as? ViewGroup)?.takeIf { g -> g.childCount > 0 }?.getChildAt(0) }.take(3).firstOrNull { it.background != null }
        check(panel != null && (panel.background as? ColorDrawable)?.alpha != 0, "dialog has no panel")
        onScreen(d.window!!.decorView, *ids)
    }

    /** [upper] sits above [lower] in reading order. */
    private fun above(root: View, upper: Int, lower: Int) {
        fun y(id: Int) = IntArray(2).also { root.findViewById<View>(id).getLocationInWindow(it) }[1]
        check(y(upper) < y(lower), "${name(upper)} not above ${name(lower)}")
    }

    /** The two views are not drawn over each other. */
    private fun apart(root: View, a: Int, b: Int) {
        fun rect(id: Int) = root.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        check(!Rect.intersects(rect(a), rect(b)), "${name(a)} drawn over ${name(b)}")
    }

    private fun name(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)
}
