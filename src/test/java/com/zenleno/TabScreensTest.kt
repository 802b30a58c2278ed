/*
 * Walks the signed-in app tab by tab as a user would, tapping views through run and saving a
 * screenshot with shot before each group of checks. The checks object asserts that views show and
 * carry words, and how they sit against each other. Dialogs are read from ShadowDialog, and
 * shownDialog() is called again after each tap because a tap can put a new dialog on top. The
 * private helpers sign in, open the profile tab, find the visible fragment of a type, post a scan
 * result over EventBus and tap the clickable row holding a text. Most of them settle the run after
 * acting, so the next check sees the outcome.
 */
package com.zenleno

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.facebook.internal.FacebookInitProvider
import org.greenrobot.eventbus.EventBus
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
class TabScreensTest : ScreenWalk() {

    @Test
    fun homeGiftDetailAndRedeemDialogs() {
        // A fresh install: the pop-up banner comes with the first home screen.
        com.zenleno.preference.AppPreference.getInstance().deviceTime = null
        run.start().signIn()
        val banner = shownDialog()
        shot("20-home-banner")
        checks.dialogShows(banner)
        checks.worded(banner.window!!.decorView, R.id.pop_up_close_view)
        // The second banner shows the home notice.
        banner.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).getChildAt(1).findViewById<View>(R.id.layout_banner_view).performClick()
        // The wait lets the notice come up before shownDialog() reads it.
        run.settle(600)
        val notice = shownDialog()
        shot("20-home-notice")
        checks.dialogShows(notice)
        checks.worded(notice.window!!.decorView, R.id.notice_close_view)
        // Both the banner and the notice are dismissed, so the home checks below read the page and
        // not an overlay.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        run.settle(500)
        // The cast fails the test if dismissing the dialogs left anything but the main screen
        // current.
        val nav = run.current as NavigationActivity
        shot("20-home")
        val page = nav.window.decorView
        checks.shown(page, R.id.user_welcome_text_view, R.id.cumulative_pt_format, R.id.msg_up_to_next_level, R.id.pt_remaining_overall_pt)
        checks.above(page.findViewById(R.id.user_welcome_text_view), page.findViewById(R.id.msg_up_to_next_level))

        run.tap(nav.findViewById(R.id.menu_item_gift)).settle(2000)
        shot("20-gifts")
        tapText("Food & Drinks")
        shot("20-gift-listing")
        // The star filters show their rating in stars.
        checks.shown(nav.window.decorView, R.id.gift_star_all, R.id.gift_star_one, R.id.gift_star_two, R.id.gift_star_three, word = false)
        // The chosen filter is drawn unlike the others, and the look moves with the choice.
        fun looks() = listOf(R.id.gift_star_all, R.id.gift_star_one, R.id.gift_star_two, R.id.gift_star_three).map { checks.colourBehind(nav.findViewById(it)) }
        // Baseline with All chosen. Index 0 is All and indexes 1 to 3 are one, two and three
        // stars, in the order looks() lists them.
        val allOn = looks()
        // All must differ from the rest while the three star filters share one look. For example,
        // [A, B, B, B] passes and [A, B, C, B] fails.
        checks.expect(allOn[0] != allOn[1] && allOn.drop(1).distinct().size == 1, "star filters look alike: $allOn")
        run.tap(nav.findViewById(R.id.gift_star_one))
        shot("20-gift-listing-one-star")
        val oneOn = looks()
        // Choosing one star should swap the looks of All and one star only, so [A, B, B, B]
        // becomes [B, A, B, B].
        val swapped = listOf(allOn[1], allOn[0], allOn[1], allOn[1])
        checks.expect(oneOn == swapped, "one star chosen, filters look $oneOn, not $swapped")
        // Puts the All filter back before the next gift is looked for by its text.
        run.tap(nav.findViewById(R.id.gift_star_all))
        tapText("Coffee Coupon")
        // visible() takes the last visible GiftDetailFragment, so the detail opened by the tap is
        // found even if earlier fragments remain in the manager.
        val detail = visible<GiftDetailFragment>().requireView()
        shot("20-gift-detail")
        checks.shown(detail, R.id.name_text_view, R.id.gift_points, R.id.gift_detail_redeem_now)
        checks.above(detail.findViewById(R.id.gift_image_view), detail.findViewById(R.id.name_text_view))
        checks.above(detail.findViewById(R.id.name_text_view), detail.findViewById(R.id.gift_detail_redeem_now))
        run.tap(detail.findViewById(R.id.gift_detail_redeem_now))
        // Confirms in the redeem dialog and waits 1500 ms before the success dialog is checked.
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_text_view)).settle(1500)
        shot("20-redeem-success")
        checks.dialogShows(shownDialog(), R.id.gift_redeem_text, R.id.point_text_view, R.id.my_gift_text_view, R.id.redeem_text_view)
        checks.worded(shownDialog().window!!.decorView, R.id.cancel_image_view)
    }

    @Test
    fun profileCouponsAndProfileDialogs() {
        val profile = openProfile()
        shot("20-profile")
        checks.shown(profile, R.id.profile_title_text_view, R.id.profile_point, R.id.brithday_redeem_text_view, R.id.edit_profile_text_view)
        // The title must sit above the level seek bar.
        checks.above(profile.findViewById(R.id.profile_title_text_view), profile.findViewById(R.id.profile_seek_bar))

        run.tap(profile.findViewById(R.id.text_profile_point_conversion))
        shot("20-conversion")
        checks.dialogShows(shownDialog(), R.id.tv_convert, R.id.tv_reward_point_value, R.id.tv_green_point_value, R.id.iv_left_arrow, R.id.view_convert)
        checks.worded(shownDialog().window!!.decorView, R.id.iv_close, R.id.iv_left_arrow, R.id.iv_right_arrow)
        shownDialog().findViewById<View>(R.id.iv_left_arrow).performClick()
        run.tap(shownDialog().findViewById(R.id.view_convert))
        shot("20-conversion-confirm")
        checks.dialogShows(shownDialog(), R.id.tv_from_value, R.id.tv_to_value, R.id.view_confirm)
        checks.worded(shownDialog().window!!.decorView, R.id.iv_close, R.id.iv_back)
        // Both conversion dialogs are closed so the next tap reaches the profile page, not a
        // dialog.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        run.tap(profile.findViewById(R.id.my_referral_code_view))
        shot("20-referral")
        checks.dialogShows(shownDialog(), R.id.referral_code_view, R.id.gift_detail_redeem_now)
        checks.worded(shownDialog().window!!.decorView, R.id.close_view)
        // Only the referral dialog is open here, so dismissing the latest one is enough.
        ShadowDialog.getLatestDialog().dismiss()

        // Opens the reward list. Its coupons are then picked by their text with tapRow.
        run.tap(profile.findViewById(R.id.text_my_reward__text_view)).settle(1500)
        tapRow(run, run.current.findViewById(R.id.redeem_history_recycler_view), "Reusable Bottle")
        shot("20-coupon-slide")
        val coupon = run.current.window.decorView
        checks.shown(coupon, R.id.slide_to_act_view)
        // For this coupon the slider stands alone: the used label and the open-coupon prompt must
        // both be GONE.
        checks.expect(coupon.findViewById<View>(R.id.tv_coupon_used).visibility == View.GONE, "Used shows beside the slider")
        checks.expect(coupon.findViewById<View>(R.id.tv_open_coupon).visibility == View.GONE, "open-coupon prompt shows beside the slider")
        // Back to the reward list, with 1500 ms for it to return, so the second coupon can be
        // opened from it.
        run.current.onBackPressed()
        run.settle(1500)
        tapRow(run, run.current.findViewById(R.id.redeem_history_recycler_view), "Coffee Coupon")
        shot("20-coupon-countdown")
        // This coupon shows the open prompt in place of the slider, and tapping the prompt brings
        // up the countdown dialog.
        checks.shown(run.current.window.decorView, R.id.tv_open_coupon)
        run.tap(run.current.findViewById(R.id.tv_open_coupon))
        shot("20-countdown-dialog")
        checks.dialogShows(shownDialog(), R.id.title_text_view, R.id.submit_text_view, R.id.reject_text_view)
    }

    @Test
    fun referralPointSheetAndMyQrCode() {
        // Signs in with a phone number other than the helpers' default.
        val profile = openProfile("91230004")
        run.tap(profile.findViewById(R.id.get_referral_point_view))
        val sheet = shownDialog()
        shot("20-referral-point")
        checks.dialogShows(sheet, R.id.title_text_view, R.id.submit_text_view)
        checks.worded(sheet.window!!.decorView, R.id.btn_close)
        // A tap on the word lands on its button, which closes the sheet.
        run.touch(findShown(sheet.window!!.decorView, run.current.getString(R.string.signin_close))!!)
        // The sheet is checked directly because the touch above went through the word, not the
        // button view.
        checks.expect(!sheet.isShowing, "Close left the sheet open")

        run.tap(profile.findViewById(R.id.my_qr_code_view))
        shot("20-my-qr-code")
        // The QR code is read from the current activity's decor view, not from a dialog.
        checks.shown(run.current.window.decorView, R.id.qr_code_image_view)
        checks.worded(run.current.window.decorView, R.id.cancel_image_view)
    }

    @Test
    fun editProfileAndDeleteAccount() {
        val profile = openProfile()
        run.tap(profile.findViewById(R.id.edit_profile_text_view))
        val edit = visible<EditProfileFragment>().requireView()
        shot("20-edit-profile")
        checks.shown(edit, R.id.user_name_item_view, R.id.birthday_item_view, R.id.gender_item_view)
        checks.worded(edit, R.id.pro_pic_image_view_edit)
        // These three rows share the list_title and list_subtitle pair, and each pair goes through
        // checks.apart.
        listOf(R.id.birthday_item_view, R.id.gender_item_view, R.id.mobile_number_item_view).forEach {
            val row = edit.findViewById<View>(it)
            checks.apart(row.findViewById(R.id.list_title), row.findViewById(R.id.list_subtitle))
        }
        checks.shown(edit, R.id.connect_facebook_item_view, R.id.connect_wechat_item_view, R.id.logout_view, R.id.delete_account_view)
        shot("20-edit-profile-end")
        run.tap(edit.findViewById(R.id.delete_account_view))
        val deletion = visible<AccountDeletionFragment>().requireView()
        // Both boxes are ticked through isChecked, not by tapping, so the screenshot shows the
        // filled-in form.
        deletion.findViewById<android.widget.CheckBox>(R.id.profile_account_deletion_answer_1).isChecked = true
        deletion.findViewById<android.widget.CheckBox>(R.id.profile_account_deletion_tc_checkbox).isChecked = true
        run.settle(300)
        shot("20-delete-account")
        checks.shown(deletion, R.id.account_deletion_question, R.id.profile_account_deletion_answer_1, R.id.profile_account_deletion_tc_checkbox, R.id.btn_submit)
    }

    @Test
    fun earnPointsSheetsAndCampaignDialogs() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before sign-in, so the earn-points tab opens with camera and location already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider is switched on and given one fixed location, which the tab can read.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.2785; longitude = 114.1745; time = System.currentTimeMillis() })
        val nav = signIn()
        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_earn_points
        run.settle()
        // Any dialog the tab opens is dismissed before the page is checked.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        shot("20-earn-points")
        checks.shown(nav.window.decorView, R.id.album_button)

        // Each report posts one code. The dialogs checked afterwards show which case it leads to:
        // a result, an error, a MoneyBack campaign or a list of campaigns.
        report("A1B2C3D4")
        shot("20-scan-result")
        checks.dialogShows(shownDialog(), R.id.rewardPointTitle, R.id.ly_nearest_rvm)
        checks.worded(shownDialog().window!!.decorView, R.id.btn_close)
        run.tap(shownDialog().findViewById(R.id.btn_close))
        report("ZZZZ0000")
        shot("20-scan-error")
        checks.dialogShows(shownDialog(), R.id.error_title, R.id.error_got_it)
        run.tap(shownDialog().findViewById(R.id.error_got_it))

        report("M1B2C3D4")
        shot("20-mb-campaign")
        checks.dialogShows(shownDialog(), R.id.btn_mb_yes, R.id.btn_mb_no)
        checks.worded(shownDialog().window!!.decorView, R.id.close_btn)
        // The ID input stays hidden until Yes is tapped.
        checks.expect(shownDialog().findViewById<View>(R.id.cl_mb_id_input_container).visibility == View.GONE, "MoneyBack input shows before Yes")
        run.tap(shownDialog().findViewById(R.id.btn_mb_yes))
        shot("20-mb-campaign-input")
        checks.dialogShows(shownDialog(), R.id.etv_mb_id, R.id.btn_submit)
        // The ID is typed straight into the field so the submit tap below sends it.
        shownDialog().findViewById<TextView>(R.id.etv_mb_id).text = "12345678"
        run.tap(shownDialog().findViewById(R.id.btn_submit))
        shot("20-mb-result")
        checks.dialogShows(shownDialog(), R.id.tv_mb_success_title)
        checks.worded(shownDialog().window!!.decorView, R.id.close_btn)
        checks.expect(shownDialog().findViewById<View>(R.id.cl_mb_redirect_container).visibility == View.GONE, "sign-up prompt shows beside the success")
        run.tap(shownDialog().findViewById(R.id.close_btn))

        report("K1L2M3N4")
        shot("20-multi-campaign")
        val list = shownDialog().findViewById<RecyclerView>(R.id.rv_multi_campaign)
        // Row 1 is checked for size while row 0 is the one tapped below.
        // findViewHolderForAdapterPosition gives null for a row not laid out, and the !! turns
        // that into a failure.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cv_campaign_container)
        checks.expect(row.height > 0 && row.isShown, "campaign row has no tap target")
        checks.dialogShows(shownDialog(), R.id.tv_multi_campaign_title, R.id.rv_multi_campaign)
        checks.worded(shownDialog().window!!.decorView, R.id.iv_dismiss)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cv_campaign_container).performClick()
        run.settle(500)
        shot("20-campaign-description")
        checks.dialogShows(shownDialog(), R.id.tv_campaign_title, R.id.tv_campaign_description, R.id.btn_join_now)
        checks.worded(shownDialog().window!!.decorView, R.id.iv_dismiss)
        run.tap(shownDialog().findViewById(R.id.btn_join_now))
        shot("20-campaign-stamp")
        checks.dialogShows(shownDialog(), R.id.join_now_view)
        checks.worded(shownDialog().window!!.decorView, R.id.close_btn)
    }

    @Test
    fun inboxActivityTabAndCampaignPage() {
        val nav = signIn()
        // clickMenuItem opens the inbox through the activity's options menu, not the bottom bar.
        shadowOf(nav).clickMenuItem(R.id.inbox)
        run.settle()
        shot("20-inbox")
        val list = visible<InboxFragment>().requireView().findViewById<RecyclerView>(R.id.inbox_list_view)
        // The first laid-out row. Its unread dot must have a width and height as well as being
        // shown.
        val first = list.getChildAt(0)
        val dot = first.findViewById<View>(R.id.ly_point)
        checks.expect(dot.isShown && dot.width > 0 && dot.height > 0, "unread dot not shown")
        checks.above(first.findViewById(R.id.title_text_ivew), first.findViewById(R.id.expand_text_view))
        // Back leaves the inbox so the bottom bar can switch to the activity tab.
        nav.onBackPressedDispatcher.onBackPressed()
        run.settle()

        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_activity
        run.settle()
        shot("20-activity-tab")
        val events = visible<ActivityMainFragment>().requireView().findViewById<RecyclerView>(R.id.rv_activity_main)
        checks.expect(events.childCount > 0 && events.getChildAt(0).height > 0, "no event rows shown")

        // Opens the campaign page directly through its start method, with a URL on the test
        // server.
        CampaignWebViewActivity.start("Stamps", "${run.server.baseUrl()}/stamp/game?campaign=1", nav, "1")
        run.settle()
        shot("20-campaign-web")
        // The toolbar's home icon shows its image; the page takes the rest of the screen.
        checks.shown(run.current.window.decorView, R.id.toolbar_left_icon, R.id.toolbar_textview, R.id.toolbar_right_icon)
        checks.expect(run.current.findViewById<android.widget.ImageView>(R.id.toolbar_right_icon).drawable != null, "home icon has no image")
        // The web view must measure more than half the decor height. With this config's 640 dp at
        // xhdpi (1280 px), it needs over 640 px.
        checks.expect(run.current.findViewById<View>(R.id.campaign_web_view).measuredHeight > run.current.window.decorView.height / 2, "web page has no room")
    }

    @Test
    fun legacyScreensShowTheirButtonAndBanners() {
        // The Facebook init provider is set up by hand, under this authority, before the screens
        // that show login_button are built.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zenleno.FacebookInitProvider")
        // MainActivity, TestActivity and SampleFragment share one layout, as the first two show it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Built with Robolectric directly rather than through run, so each is added to
        // run.activities by hand.
        run.activities += main
        shot("20-main-activity")
        checks.shown(main.window.decorView, R.id.bar2, R.id.login_button, R.id.recycler_view_2)
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().visible().get()
        run.activities += test
        shot("20-test-activity")
        checks.shown(test.window.decorView, R.id.bar2, R.id.recycler_view_2)
    }

    /** Taps the shown text's row, as a user would. */
    private fun tapText(text: String) {
        // When the text is missing, the failure lists the texts that are shown.
        var v: View? = findShown(run.current.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${shownTexts(run.current.window.decorView)}")
        // Climbs from the text view through its parents to the first clickable one, which is the
        // view a user's tap would reach. If no ancestor is clickable, v ends null and !! fails.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        run.settle(2500)
    }

    /**
     * Starts, signs in, dismisses whatever dialogs sign-in brought up and returns the main screen.
     * The cast fails if sign-in lands elsewhere.
     */
    private fun signIn(phone: String = "91234567"): NavigationActivity {
        run.start().signIn(phone)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        run.settle(500)
        return run.current as NavigationActivity
    }

    private fun openProfile(phone: String = "91234567"): View {
        // Switches the bottom bar to the profile tab of the signed-in main screen.
        signIn(phone).findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_profile
        run.settle()
        return visible<ProfileMainFragment>().requireView()
    }

    /**
     * Keeps the fragments of type T from the current activity's manager and returns the last
     * visible one. last throws when none is visible.
     */
    private inline fun <reified T : Fragment> visible(): T =
        fragments((run.current as FragmentActivity).supportFragmentManager).filterIsInstance<T>().last { it.isVisible }

    /**
     * Posts the event as if the scanner had read this URL. Only the code at its end changes
     * between calls.
     */
    private fun report(code: String) {
        EventBus.getDefault().post(QRScanEvent("https://qr.recycle-app.example/t/$code"))
        run.settle()
    }

    private fun shot(name: String) {
        run.screenshot(name)
    }
}
