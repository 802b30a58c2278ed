/*
 * Walks the machine map, shop map, GoGreen, running-reward and lighting screens the way a member
 * reaches them, saving a screenshot at each stop and handing that screen's views to the inherited
 * checks. Each test first sets up the device: permissions, a GPS fix, a step sensor or a saved
 * sign-in. It then starts and signs in through run, moves by the side menu, bottom bar, an
 * event-bus post or taps, and settles the run before reading views. Dialogs are found with
 * shownDialog, which returns the topmost showing one, so a test dismisses each dialog before it
 * looks for the next.
 */
package com.zenleno

import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.gogreen.touchMarker
import com.zenleno.slidemenu.SideMenuTag
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

/**
 * The machine and shop maps, GoGreen, running reward and lighting as a user reaches them from the start: each screen
 * and sheet is saved as a PNG, and its controls must show, with a size and inside the screen, their text not cut and
 * standing out from what is drawn behind it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapScreensTest : ScreenWalk() {
    /**
     * A getter, so the application is looked up at each use instead of being captured when the
     * test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter, so the shadowed LocationManager is the current application's.
     */
    private val lm get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun machineMapAndItsList() {
        // The permissions and the fix are set before the app starts, so a location is already
        // there when the map opens.
        allowLocation(22.2785, 114.1745)
        run.start().signIn()
        tapMenu(SideMenuTag.TAG_RVM_LOCATION).settle()
        val rvm = run.current
        shot("21-rvm-map")
        checks.shown(rvm.window.decorView, R.id.locationListBtnContainer, R.id.locatorContainer)
        checks.readable(rvm.findViewById(R.id.locationTitle))
        checks.readable(rvm.findViewById(R.id.workingHour))
        checks.worded(rvm.window.decorView, R.id.close_info_btn)
        // The locator tap brings up the information view; only its title is checked, since the
        // legend is otherwise pictures.
        run.tap(rvm.findViewById(R.id.locatorContainer))
        shot("21-rvm-legend")
        checks.readable(rvm.findViewById<View>(R.id.rvm_information_view).findViewById(R.id.title_view))

        run.tap(rvm.findViewById(R.id.locationListBtnContainer))
        // The list opens as a dialog, so it is read from the topmost showing dialog rather than
        // from the activity.
        val list = shownDialog()
        shot("21-rvm-list")
        checks.dialogShows(list, R.id.view_drop_down_category, R.id.view_drop_down_district)
        checks.worded(list.window!!.decorView, R.id.close_btn)
        // Only the first row is checked; getChildAt(0) is null if the list laid out no rows, and
        // readable then records the title as missing.
        checks.readable(list.findViewById<RecyclerView>(R.id.rv_rvm).getChildAt(0).findViewById(R.id.locationTitle))
    }

    @Test
    fun shopMapAndItsList() {
        allowLocation(22.2785, 114.1745)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        run.start().signIn()
        (run.current as NavigationActivity).findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_earn_points
        run.settle()
        // A scan result is posted straight on the default EventBus, so no camera frame is needed
        // for the shop list to come up.
        EventBus.getDefault().post(QRScanEvent("https://qr.recycle-app.example/t/A1B2C3D4"))
        run.settle()
        val shops = shownDialog().findViewById<RecyclerView>(R.id.rv_retail_list)
        // first throws if no laid-out row holds that shop's name, which ends the test at once
        // instead of recording a fault.
        run.tap((0 until shops.childCount).map { shops.getChildAt(it) }.first { texts(it).contains("Mong Kok Corner Shop") })
        val retail = run.current
        shot("21-retail-map")
        checks.shown(retail.window.decorView, R.id.locationListBtnContainer, R.id.locatorContainer)
        checks.readable(retail.findViewById(R.id.locationTitle))
        checks.worded(retail.window.decorView, R.id.close_info_btn)

        run.tap(retail.findViewById(R.id.locationListBtnContainer))
        val list = shownDialog()
        shot("21-retail-list")
        checks.dialogShows(list, R.id.allDistrictBtn, R.id.hkBtn, R.id.klBtn, R.id.ntBtn)
        checks.worded(list.window!!.decorView, R.id.close_btn)
        checks.readable(list.findViewById<RecyclerView>(R.id.rList).getChildAt(0).findViewById(R.id.locationTitle))
    }

    @Test
    fun goGreenBinPhotoCongratulationsAndMyResult() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The fix here is near the bin tapped below; goGreenOutOfRange uses the same longitude
        // 0.008 degrees of latitude farther north, about 890 m.
        val gg = openGoGreen(22.2820, 114.1583)
        shot("21-gogreen-main")
        checks.shown(gg.window.decorView, R.id.discover_now, R.id.current_location_fab, R.id.go_green_myresult, R.id.go_green_ranking)
        // The ?. call gives null when the view is absent, and null != true passes, so only a
        // showing view counts as a fault.
        checks.expect(gg.findViewById<View>(R.id.info_view_got_it)?.isShown != true, "info_view_got_it shows, but the screen doesn't need it yet")
        // The toolbar's info button opens the campaign's terms.
        val toolbar = gg.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single { it.drawable == toolbar.navigationIcon }.performClick()
        run.settle(1000)
        val terms = shownDialog()
        shot("21-gogreen-terms")
        checks.dialogShows(terms)
        checks.worded(terms.window!!.decorView, R.id.t_and_c_close_view)
        // Dismissed so that later shownDialog calls don't return the terms dialog.
        terms.dismiss(); run.settle(500)

        // Marker "1" is the bin whose detail panel is checked next.
        tapMarker(gg, "1")
        shot("21-gogreen-bin")
        checks.shown(gg.window.decorView, R.id.go_green_info_upload, R.id.comment_edit_text, R.id.go_green_info_send)
        checks.worded(gg.window.decorView, R.id.detail_close)
        checks.readable(gg.findViewById(R.id.address_view))

        gg.findViewById<View>(R.id.go_green_info_upload).performClick(); run.settle(2000)
        // last throws if the upload tap started no image-capture intent.
        val camera = run.outsideIntents.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // A 60×60 JPEG at quality 90 is written to photoFile before the result arrives, so there
        // is a picture at that path when the app reads it; the !! fails if no file was prepared.
        gg.photoFile!!.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result comes back with null data, so the picture can only be found through
        // photoFile.
        shadowOf(gg).receiveResult(camera, Activity.RESULT_OK, null); run.settle(500)
        val preview = shownDialog()
        shot("21-gogreen-photo")
        checks.dialogShows(preview, R.id.preview_confirm, R.id.preview_re_take)
        checks.worded(preview.window!!.decorView, R.id.close_view)

        // Confirming the photo leads to the congratulations dialog; the settle gives it time to
        // show.
        run.tap(preview.findViewById(R.id.preview_confirm)).settle(1000)
        val congratulations = shownDialog()
        shot("21-gogreen-congratulations")
        checks.dialogShows(congratulations, R.id.share_view)
        checks.worded(congratulations.window!!.decorView, R.id.close_view)
        checks.readable(congratulations.findViewById(R.id.cong_text_view))
        run.tap(congratulations.findViewById(R.id.share_view))
        val share = shownDialog()
        shot("21-gogreen-share")
        checks.dialogShows(share, R.id.facebook_view, R.id.whatsapp_view, R.id.other_view, R.id.cancel_view)
        // Both dialogs are closed so the next shownDialog returns the result dialog, not one left
        // over from sharing.
        share.dismiss(); congratulations.dismiss(); run.settle(1500)

        run.tap(gg.findViewById(R.id.go_green_myresult))
        val result = shownDialog()
        shot("21-gogreen-myresult")
        checks.dialogShows(result, R.id.myresult_joincode_edtext, R.id.myresult_joincode_confirm)
        checks.worded(result.window!!.decorView, R.id.go_green_myresult_close)
        result.dismiss(); run.settle(500)

        // Ranking opens as its own activity, so the checks below read run.current rather than a
        // dialog.
        run.tap(gg.findViewById(R.id.go_green_ranking)).settle(2000)
        shot("21-gogreen-ranking")
        checks.shown(run.current.window.decorView, R.id.go_green_ranking_share, R.id.go_green_ranking_tablayout)
        checks.worded(run.current.window.decorView, R.id.go_green_ranking_close)
    }

    @Test
    fun goGreenOutOfRange() {
        // 0.008 degrees of latitude north of the other GoGreen tests' fix, so the upload tap on
        // the same bin gives the out-of-range panel.
        val gg = openGoGreen(22.2900, 114.1583)
        tapMarker(gg, "1")
        gg.findViewById<View>(R.id.go_green_info_upload).performClick(); run.settle(1500)
        shot("21-gogreen-out-of-range")
        checks.readable(gg.findViewById(R.id.info_view_out_of_range_title_view))
        // info_view_got_it must show here, while goGreenBinPhotoCongratulationsAndMyResult expects
        // it hidden.
        checks.shown(gg.findViewById(R.id.info_view_got_it))
    }

    @Test
    fun goGreenTipsAfterTheCampaign() {
        // The campaign's end is set on the server before GoGreen opens, so the screen loads with
        // it.
        run.server.setGoGreenCampaignEnd("2025-01-31")
        val gg = openGoGreen(22.2820, 114.1583)
        run.tap(gg.findViewById(R.id.go_green_tips))
        val tips = shownDialog()
        shot("21-gogreen-tips")
        checks.dialogShows(tips)
        checks.worded(tips.window!!.decorView, R.id.tips_close_view)
    }

    @Test
    fun runningRewardDaysAndSync() {
        // The member allowed Fit for the app's Google account, and the phone counts steps.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(GoogleSignInAccount.fromAccountAndScopes(
            Account("runner@mail.example", "com.google"), Scope("https://www.googleapis.com/auth/fitness.activity.read")), GoogleSignInOptions.DEFAULT_SIGN_IN)
        // The step counter is added to the shadowed SensorManager before start, so the app finds
        // one when it asks.
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(counter)
        // Signs in as member 91230004, like openGoGreen, not with signIn's default.
        run.start().signIn("91230004")
        tapMenu(SideMenuTag.TAG_RUNNING_REWARD).settle(2500)
        val rr = run.current
        shot("21-running-main")
        // Each non-empty text on each laid-out day card is found where it shows and checked for
        // contrast; texts not found are skipped.
        checks.shown(rr.findViewById(R.id.sync_today_view))
        val rv = rr.findViewById<RecyclerView>(R.id.rv_run_reward_main)
        (0 until rv.childCount).map { rv.getChildAt(it) }.forEach { card ->
            texts(card).filter { it.isNotEmpty() }.forEach { t -> findShown(card, t)?.let { checks.readable(it, "day card $t") } }
        }
        // The first sync starts the step count; steps counted since then are synced by the next.
        run.tap(rr.findViewById(R.id.sync_today_view))
        // The first sync's dialog is closed by hand so the second sync tap reaches the screen.
        ShadowDialog.getLatestDialog().dismiss()
        // The step counter reports a running total, so readings of 1000 and then 4200 differ by
        // 3200 steps.
        listOf(1000f, 4200f).forEach { shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(it)).build()) }
        run.tap(rr.findViewById(R.id.sync_today_view)).settle(1000)
        val sync = shownDialog()
        shot("21-running-sync")
        checks.dialogShows(sync, R.id.submit_text_view)
        checks.readable(findShown(sync.window!!.decorView, rr.getString(R.string.step_count_sync_dialog)), "sync message")
        sync.dismiss(); run.settle(500)
        // The first day card opens its detail dialog.
        rv.getChildAt(0).performClick(); run.settle(500)
        val detail = shownDialog()
        shot("21-running-detail")
        checks.dialogShows(detail)
        checks.worded(detail.window!!.decorView, R.id.cancel_image_view)
        checks.readable(detail.findViewById(R.id.achieve_view))
    }

    @Test
    fun lightingPanelAndSpeed() {
        run.start().signIn()
        tapMenu(SideMenuTag.TAG_LIGHTING).settle(1500)
        val le = run.current
        // Blink is chosen first, so the screenshot shows the colour panel and the speed bar.
        le.findViewById<View>(R.id.lv_blink).performClick(); run.settle(300)
        shot("21-lighting")
        checks.shown(le.findViewById(R.id.cross_view))
        val grid = le.findViewById<RecyclerView>(R.id.rv_light_effect_panel)
        (0 until grid.adapter!!.itemCount).forEach { i -> checks.shown(grid.findViewHolderForAdapterPosition(i)?.itemView, "colour $i", word = false) }
        val bar = le.findViewById<View>(R.id.lighting_seek_bar)
        val fast = findShown(bar, le.getString(R.string.lighting_fast))
        val slow = findShown(bar, le.getString(R.string.lighting_slow))
        checks.readable(fast, "Fast")
        checks.readable(slow, "Slow")
        // Overlap can only be measured when both labels were found; readable has already recorded
        // any that are missing.
        if (fast != null && slow != null) checks.apart(fast, slow)
    }

    /**
     * Grants both location permissions, turns on GPS and sets a fix with 5 m accuracy stamped with
     * the current time.
     */
    private fun allowLocation(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() })
    }

    /**
     * Finds the row by its SideMenuItem tag, not its label, so it works in any language. A tag not
     * in the menu gives -1, and the !! then throws, as it does for a row not laid out.
     */
    private fun tapMenu(tag: String): AppRun {
        val rv = run.current.findViewById<RecyclerView>(R.id.lef_menu_rv)
        val pos = (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SideMenuItem).tag == tag }
        return run.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    /** Opens GoGreen from the home screen's event banner; the phone's fix arrives once it shows, as in the job test. */
    private fun openGoGreen(lat: Double, lng: Double): GoGreenActivity {
        // Only the permissions and the provider are set before start; the fix itself comes from
        // allowLocation after the banner tap.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        run.start().signIn("91230004")
        run.tap(run.current.findViewById(R.id.event_image_view)).settle(3000)
        allowLocation(lat, lng)
        run.settle(1500)
        // The cast fails if the banner tap did not end on GoGreen.
        return run.current as GoGreenActivity
    }

    /**
     * Touches the map marker with the given id and allows 2 s for the detail panel to open.
     */
    private fun tapMarker(gg: GoGreenActivity, id: String) {
        touchMarker(gg, id)
        run.settle(2000)
    }

    /**
     * The name becomes the saved screenshot's file name, so two calls with the same name share
     * one.
     */
    private fun shot(name: String) = run.screenshot(name)
}
