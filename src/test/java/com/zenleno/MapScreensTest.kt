package com.zenleno

import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import org.junit.After
import org.junit.Assert.assertTrue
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
 * and sheet is saved as a PNG, and its controls must show, with a size and inside the screen, their text not cut.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapScreensTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()
    private val lm get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val problems = mutableListOf<String>()

    @After
    fun stop() = run.stop()

    @Test
    fun machineMapAndItsList() {
        allowLocation(22.2785, 114.1745)
        run.start().signIn()
        tapMenu(SideMenuTag.TAG_RVM_LOCATION).settle()
        val rvm = run.current
        shot("21-rvm-map")
        seen("rvm list button", rvm.findViewById(R.id.locationListBtnContainer))
        seen("rvm legend toggle", rvm.findViewById(R.id.locatorContainer))
        readable("rvm info window", rvm.findViewById(R.id.locationTitle))
        readable("rvm info hours", rvm.findViewById(R.id.workingHour))
        run.tap(rvm.findViewById(R.id.locatorContainer))
        shot("21-rvm-legend")
        readable("rvm legend row", rvm.findViewById<View>(R.id.rvm_information_view).findViewById(R.id.title_view))

        run.tap(rvm.findViewById(R.id.locationListBtnContainer))
        val list = shownDialog()
        shot("21-rvm-list")
        panel("rvm list", list)
        seen("rvm list close", list.findViewById(R.id.close_btn))
        seen("rvm list category", list.findViewById(R.id.view_drop_down_category))
        seen("rvm list district", list.findViewById(R.id.view_drop_down_district))
        readable("rvm list row", list.findViewById<RecyclerView>(R.id.rv_rvm).getChildAt(0).findViewById(R.id.locationTitle))
        done()
    }

    @Test
    fun shopMapAndItsList() {
        allowLocation(22.2785, 114.1745)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        run.start().signIn()
        (run.current as NavigationActivity).findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_earn_points
        run.settle()
        EventBus.getDefault().post(QRScanEvent("https://qr.recycle-app.example/t/A1B2C3D4"))
        run.settle()
        val shops = shownDialog().findViewById<RecyclerView>(R.id.rv_retail_list)
        run.tap((0 until shops.childCount).map { shops.getChildAt(it) }.first { texts(it).contains("Mong Kok Corner Shop") })
        val retail = run.current
        shot("21-retail-map")
        seen("retail list button", retail.findViewById(R.id.locationListBtnContainer))
        seen("retail legend toggle", retail.findViewById(R.id.locatorContainer))
        readable("retail info window", retail.findViewById(R.id.locationTitle))

        run.tap(retail.findViewById(R.id.locationListBtnContainer))
        val list = shownDialog()
        shot("21-retail-list")
        panel("retail list", list)
        listOf(R.id.close_btn, R.id.allDistrictBtn, R.id.hkBtn, R.id.klBtn, R.id.ntBtn).forEach { seen("retail list control $it", list.findViewById(it)) }
        readable("retail list row", list.findViewById<RecyclerView>(R.id.rList).getChildAt(0).findViewById(R.id.locationTitle))
        done()
    }

    @Test
    fun goGreenBinPhotoCongratulationsAndMyResult() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val gg = openGoGreen(22.2820, 114.1583)
        shot("21-gogreen-main")
        listOf(R.id.discover_now, R.id.current_location_fab, R.id.go_green_myresult, R.id.go_green_ranking)
            .forEach { seen("gogreen control $it", gg.findViewById(it)) }
        hidden("gogreen got it", gg.findViewById(R.id.info_view_got_it))

        tapMarker(gg, "1")
        shot("21-gogreen-bin")
        listOf(R.id.detail_close, R.id.go_green_info_upload, R.id.comment_edit_text, R.id.go_green_info_send)
            .forEach { seen("gogreen bin control $it", gg.findViewById(it)) }
        readable("gogreen bin address", gg.findViewById(R.id.address_view))

        gg.findViewById<View>(R.id.go_green_info_upload).performClick(); run.settle(2000)
        val camera = run.outsideIntents.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        gg.photoFile!!.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(gg).receiveResult(camera, Activity.RESULT_OK, null); run.settle(500)
        val preview = shownDialog()
        shot("21-gogreen-photo")
        panel("photo preview", preview)
        listOf(R.id.preview_confirm, R.id.preview_re_take, R.id.close_view).forEach { seen("photo control $it", preview.findViewById(it)) }

        run.tap(preview.findViewById(R.id.preview_confirm)).settle(1000)
        val congratulations = shownDialog()
        shot("21-gogreen-congratulations")
        panel("congratulations", congratulations)
        readable("congratulations text", congratulations.findViewById(R.id.cong_text_view))
        listOf(R.id.share_view, R.id.close_view).forEach { seen("congratulations control $it", congratulations.findViewById(it)) }
        run.tap(congratulations.findViewById(R.id.share_view))
        val share = shownDialog()
        shot("21-gogreen-share")
        panel("share choices", share)
        listOf(R.id.facebook_view, R.id.whatsapp_view, R.id.other_view, R.id.cancel_view).forEach { seen("share control $it", share.findViewById(it)) }
        share.dismiss(); congratulations.dismiss(); run.settle(1500)

        run.tap(gg.findViewById(R.id.go_green_myresult))
        val result = shownDialog()
        shot("21-gogreen-myresult")
        panel("my result", result)
        listOf(R.id.myresult_joincode_edtext, R.id.myresult_joincode_confirm).forEach { seen("my result control $it", result.findViewById(it)) }
        result.dismiss(); run.settle(500)

        run.tap(gg.findViewById(R.id.go_green_ranking)).settle(2000)
        shot("21-gogreen-ranking")
        listOf(R.id.go_green_ranking_share, R.id.go_green_ranking_tablayout).forEach { seen("ranking control $it", run.current.findViewById(it)) }
        done()
    }

    @Test
    fun goGreenOutOfRange() {
        val gg = openGoGreen(22.2900, 114.1583)
        tapMarker(gg, "1")
        gg.findViewById<View>(R.id.go_green_info_upload).performClick(); run.settle(1500)
        shot("21-gogreen-out-of-range")
        readable("out of range message", gg.findViewById(R.id.info_view_out_of_range_title_view))
        seen("out of range got it", gg.findViewById(R.id.info_view_got_it))
        done()
    }

    @Test
    fun runningRewardDaysAndSync() {
        // The member allowed Fit for the app's Google account, and the phone counts steps.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(GoogleSignInAccount.fromAccountAndScopes(
            Account("runner@mail.example", "com.google"), Scope("https://www.googleapis.com/auth/fitness.activity.read")), GoogleSignInOptions.DEFAULT_SIGN_IN)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sm).addSensor(counter)
        run.start().signIn("91230004")
        tapMenu(SideMenuTag.TAG_RUNNING_REWARD).settle(2500)
        val rr = run.current
        shot("21-running-main")
        seen("sync steps", rr.findViewById(R.id.sync_today_view))
        val rv = rr.findViewById<RecyclerView>(R.id.rv_run_reward_main)
        (0 until rv.childCount).map { rv.getChildAt(it) }.forEach { card ->
            texts(card).filter { it.isNotEmpty() }.forEach { t -> findShown(card, t)?.let { readable("day card $t", it) } }
        }
        // The first sync starts the step count; steps counted since then are synced by the next.
        run.tap(rr.findViewById(R.id.sync_today_view))
        ShadowDialog.getLatestDialog().dismiss()
        listOf(1000f, 4200f).forEach { shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(it)).build()) }
        run.tap(rr.findViewById(R.id.sync_today_view)).settle(1000)
        val sync = shownDialog()
        shot("21-running-sync")
        panel("sync dialog", sync)
        readable("sync message", findShown(sync.window!!.decorView, rr.getString(R.string.step_count_sync_dialog)))
        seen("sync ok", sync.findViewById(R.id.submit_text_view))
        sync.dismiss(); run.settle(500)
        rv.getChildAt(0).performClick(); run.settle(500)
        val detail = shownDialog()
        shot("21-running-detail")
        panel("day detail", detail)
        seen("day detail close", detail.findViewById(R.id.cancel_image_view))
        readable("day detail result", detail.findViewById(R.id.achieve_view))
        done()
    }

    @Test
    fun lightingPanelAndSpeed() {
        run.start().signIn()
        tapMenu(SideMenuTag.TAG_LIGHTING).settle(1500)
        val le = run.current
        le.findViewById<View>(R.id.lv_blink).performClick(); run.settle(300)
        shot("21-lighting")
        seen("lighting close", le.findViewById(R.id.cross_view))
        val grid = le.findViewById<RecyclerView>(R.id.rv_light_effect_panel)
        (0 until grid.adapter!!.itemCount).forEach { i -> seen("colour $i", grid.findViewHolderForAdapterPosition(i)?.itemView, word = false) }
        val bar = le.findViewById<View>(R.id.lighting_seek_bar)
        val fast = findShown(bar, le.getString(R.string.lighting_fast))
        val slow = findShown(bar, le.getString(R.string.lighting_slow))
        listOf(fast, slow).forEach { readable("speed label", it) }
        if (fast != null && slow != null && Rect.intersects(bounds(fast), bounds(slow))) problems += "Fast and Slow overlap"
        done()
    }

    private fun allowLocation(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() })
    }

    private fun tapMenu(tag: String): AppRun {
        val rv = run.current.findViewById<RecyclerView>(R.id.lef_menu_rv)
        val pos = (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SideMenuItem).tag == tag }
        return run.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    /** Opens GoGreen from the home screen's event banner; the phone's fix arrives once it shows, as in the job test. */
    private fun openGoGreen(lat: Double, lng: Double): GoGreenActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        run.start().signIn("91230004")
        run.tap(run.current.findViewById(R.id.event_image_view)).settle(3000)
        allowLocation(lat, lng)
        run.settle(1500)
        return run.current as GoGreenActivity
    }

    private fun tapMarker(gg: GoGreenActivity, id: String) {
        touchMarker(gg, id)
        run.settle(2000)
    }

    private fun shownDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    private fun shot(name: String) = run.screenshot(name)

    private fun bounds(v: View): Rect {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    /** The control shows, has a size, lies inside the screen and, when it is an image, has one. */
    private fun seen(name: String, v: View?, word: Boolean = true) {
        val screen = Rect(0, 0, app.resources.displayMetrics.widthPixels, app.resources.displayMetrics.heightPixels)
        when {
            v == null -> problems += "$name: missing"
            !v.isShown -> problems += "$name: not shown"
            v.width == 0 || v.height == 0 -> problems += "$name: ${v.width}x${v.height}"
            !screen.contains(bounds(v)) -> problems += "$name: off the screen at ${bounds(v)}"
            v is ImageView && v.drawable == null && v.background == null -> problems += "$name: no image"
            word && v is android.view.ViewGroup && texts(v).none { it.isNotBlank() } && v !is RecyclerView &&
                v.javaClass.simpleName != "FloatingActionButton" -> problems += "$name: no word"
        }
    }

    /** Like [seen], and its text is all there: not empty, not cut by the view's height. */
    private fun readable(name: String, v: View?) {
        seen(name, v)
        val t = v as? TextView ?: return
        if (t.text.isBlank()) problems += "$name: empty"
        val layout = t.layout ?: return
        if (layout.height > t.height - t.compoundPaddingTop - t.compoundPaddingBottom) problems += "$name: text cut (${layout.height} > ${t.height})"
    }

    private fun hidden(name: String, v: View?) {
        if (v != null && v.isShown) problems += "$name: shows, but the screen doesn't need it yet"
    }

    /** A sheet draws its content on a solid panel: its content's root has a background, opaque across its middle. */
    private fun panel(name: String, d: Dialog) {
        val root = d.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        val bg = root.background ?: return run { problems += "$name: no panel" }
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        bg.setBounds(0, 0, root.width, root.height)
        bg.draw(android.graphics.Canvas(bmp))
        if ((0 until root.width).any { android.graphics.Color.alpha(bmp.getPixel(it, root.height / 2)) < 255 }) problems += "$name: no solid panel"
    }

    private fun done() = assertTrue(problems.joinToString("\n"), problems.isEmpty())
}
