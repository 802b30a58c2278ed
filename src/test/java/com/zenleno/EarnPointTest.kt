/*
 * Robolectric tests of the earn-points tab. A code reaches the app in one of three ways: a camera
 * frame, a picture picked from the album, or a QRScanEvent posted on the EventBus. Each test then
 * checks what the topmost dialog shows and where its buttons lead. Every test opens the tab
 * through openScanTab, which starts the app via AppRun, signs in and selects the tab; the @Before
 * first gives the phone its permissions, a back camera and a GPS fix. After each step run.settle()
 * lets queued work finish, and dialog() reads the last shown dialog that is still showing, so a
 * dialog must be closed before the next one is expected on top.
 */
package com.zenleno

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.lang.Language
import com.zenleno.preference.Sessions
import com.zenleno.rvm.RvmLocationActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** The phone's picture picker hands over the real picture (Robolectric's own getBitmap gives a blank one). */
@Implements(MediaStore.Images.Media::class)
class PickedPicture {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, uri: Uri): Bitmap = cr.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}

/**
 * Registering PickedPicture here makes every album pick in these tests decode the file that
 * pickFromAlbum writes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PickedPicture::class])
class EarnPointTest {
    private val run = AppRun()
    /**
     * Prefix of every code the tests scan; only the token after it differs, and the token sent
     * decides which outcome a test checks.
     */
    private val host = "https://qr.recycle-app.example/t/"

    @Before
    fun phone() {
        // The user allows camera and location; the phone has a back camera and a fix near Admiralty.
        val app = RuntimeEnvironment.getApplication()
        // Runs before every test, so the scan screen opens with camera and location already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Camera id 0 is registered as back-facing, so the camera source has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time rather than left at zero.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.2785; longitude = 114.1745; time = System.currentTimeMillis() })
    }

    @After
    fun stop() = run.stop()

    @Test
    fun cameraScanCreditsPointsAndShowsTheNearestMachineShopsAndBin() {
        val scan = openScanTab()
        // Read before the scan, so the check below is relative: a starting balance of 100 must
        // become 120.
        val before = Sessions.getInstance().userInfo.empiricalValue
        // The camera preview starts once its surface is there; the camera then delivers a frame with the code.
        val surface = scan.requireView().findViewById<ViewGroup>(R.id.preview).getChildAt(0) as SurfaceView
        // Calling surfaceCreated by hand stands in for the surface appearing. The callbacks are
        // copied to a list first, so a callback that adds or removes itself does not disturb the
        // loop.
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Reflection through the preview view's private mCameraSource, and then its mCamera field,
        // reaches the Camera the app opened.
        val camera = field(field(scan.requireView().findViewById(R.id.preview), "mCameraSource"), "mCamera") as Camera
        // Confirms the surfaceCreated calls started the preview before any frame is fed.
        assertTrue(shadowOf(camera).isPreviewing)
        // The frame is built at the camera's own preview size, so the NV21 buffer has the length a
        // real preview callback would deliver.
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(nv21(host + "A1B2C3D4", size.width, size.height))
        run.settle()
        // before!! fails the test if the session had no value; a credited scan must add exactly
        // 20.
        assertEquals(before!! + 20, Sessions.getInstance().userInfo.empiricalValue)
        val texts = texts(dialog())
        // The texts are passed as the message, so a failure prints everything the dialog shows.
        assertTrue(texts.toString(), texts.containsAll(listOf("You earned 20 points!", "Admiralty RVM", "Admiralty Centre G/F", "Central Market Store", "Mong Kok Corner Shop", "1 Queen's Road Central")))
    }

    /**
     * The same picture is picked twice: the first pick is credited, and the second must show the
     * used-code error instead of a second credit.
     */
    @Test
    fun albumPickedCodeIsCreditedOnceAndTheUsedCodeIsRefused() {
        val scan = openScanTab()
        pickFromAlbum(scan, host + "E5F6G7H8")
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("You earned 20 points!"))
        // Closing the success dialog takes it off the top, so dialog() below finds the error
        // dialog.
        dialog().findViewById<View>(R.id.btn_close).performClick()
        pickFromAlbum(scan, host + "E5F6G7H8")
        assertEquals(listOf(scan.getString(R.string.earn_point_error_qr_code_used)), texts(dialog(), R.id.error_title))
    }

    /**
     * A token the server does not know and a picture with no code both end in the same
     * invalid-code message.
     */
    @Test
    fun unknownCodeAndAPictureWithoutCodeShowTheInvalidMessage() {
        val scan = openScanTab()
        report(host + "ZZZZ0000")
        val invalid = scan.getString(R.string.earn_point_error_qr_code_invalid)
        assertEquals(listOf(invalid), texts(dialog(), R.id.error_title))
        // The error is dismissed first so it is not the dialog read after the album pick.
        run.tap(dialog().findViewById(R.id.error_got_it))
        // null makes qrBitmap return a plain white picture with no code on it.
        pickFromAlbum(scan, null)
        assertEquals(listOf(invalid), texts(dialog(), R.id.error_title))
    }

    @Test
    fun sakuraCodeShowsItsBannerWhoseButtonOpensTheMachineMap() {
        openScanTab()
        report(host + "P1Q2R3S4")
        // This token's dialog shows a banner line in place of the usual text and credits 25 points
        // rather than 20.
        assertEquals(listOf("Sakura season bonus!"), texts(dialog(), R.id.earn_point_text_view))
        assertEquals(listOf("You earned 25 points!"), texts(dialog(), R.id.reward_point_view))
        run.tap(dialog().findViewById(R.id.join_now_view))
        assertTrue(run.current is RvmLocationActivity)
    }

    @Test
    fun campaignCodeJoinsItsCampaignAndShowsTheStamp() {
        openScanTab()
        report(host + "J9K8L7M6")
        // A stamp campaign shows its banner alone, with the button to the member's gifts.
        assertTrue(dialog() is QRScanSakuraDialog)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.content_container).visibility)
        // The scan token is spent: the same code again is refused.
        dialog().findViewById<View>(R.id.close_btn).performClick()
        report(host + "J9K8L7M6")
        // single() fails unless the error title holds exactly one text.
        assertEquals(listOf(texts(dialog(), R.id.error_title).single()), listOf(RuntimeEnvironment.getApplication().getString(R.string.earn_point_error_qr_code_used)))
    }

    @Test
    fun moneyBackCampaignAsksForTheIdAndShowsTheResult() {
        openScanTab()
        // The yes button reveals a number field in the same dialog. A two-digit number is refused,
        // and an eight-digit one is stored on the signed-in user.
        report(host + "M1B2C3D4")
        run.tap(dialog().findViewById(R.id.btn_mb_yes))
        // mb keeps the input dialog so it can be filled again after the error shown on top of it
        // is dismissed.
        val mb = dialog()
        assertEquals(View.VISIBLE, mb.findViewById<View>(R.id.cl_mb_id_input_container).visibility)
        mb.findViewById<EditText>(R.id.etv_mb_id).setText("12")
        run.tap(mb.findViewById(R.id.btn_submit))
        assertEquals(listOf("Invalid MoneyBack number."), texts(dialog(), R.id.error_title))
        run.tap(dialog().findViewById(R.id.error_got_it))
        mb.findViewById<EditText>(R.id.etv_mb_id).setText("12345678")
        run.tap(mb.findViewById(R.id.btn_submit))
        assertEquals(View.VISIBLE, dialog().findViewById<View>(R.id.cl_mb_success_container).visibility)
        assertEquals("12345678", Sessions.getInstance().userInfo.moneyBack)
    }

    @Test
    fun multiCampaignCodeLetsTheMemberPickOneFromItsDescription() {
        openScanTab()
        report(host + "K1L2M3N4")
        val list = dialog().findViewById<RecyclerView>(R.id.rv_multi_campaign)
        // This code offers two campaigns to choose from.
        assertEquals(2, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row not laid out yet, which the !!
        // turns into a failure.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cv_campaign_container).performClick()
        run.settle(500)
        // single() fails unless exactly one description dialog has been shown.
        val description = ShadowDialog.getShownDialogs().filterIsInstance<CampaignDescriptionDialog>().single()
        assertEquals("Collect 5 stamps for a gift.", description.findViewById<TextView>(R.id.tv_campaign_description).text.toString())
        run.tap(description.findViewById(R.id.btn_join_now))
        assertTrue(dialog() is QRScanSakuraDialog)
    }

    @Test
    fun resultDialogLeadsToTheNearestMachineAndBin() {
        openScanTab()
        report(host + "A1B2C3D4")
        run.tap(dialog().findViewById(R.id.ly_nearest_rvm))
        assertTrue(run.current is RvmLocationActivity)
        // Finishing the map screen returns to the navigation screen for the next scan.
        run.current.finish()
        // A different token is scanned because a code already credited is refused, as the album
        // test shows.
        report(host + "E5F6G7H8")
        run.tap(dialog().findViewById(R.id.ly_nearest_bottle_rvm))
        assertTrue(run.current is GoGreenActivity)
    }

    @Test
    fun anEmptyMachineListIsAskedForOnceMoreOnly() {
        val scan = openScanTab()
        // The server has no machines; the member switches the language, which reloads the lists.
        (field(run.server, "seed") as JsonObject).add("rvms", JsonArray())
        // verbose makes the server print requests to standard output, which is where this test
        // counts them.
        run.server.verbose = true
        val traffic = ByteArrayOutputStream()
        val stdout = System.out
        // System.out is redirected into traffic with auto-flush, so printed request lines land in
        // the buffer as they are written.
        System.setOut(PrintStream(traffic, true))
        try {
            scan.onLanguageChangeEvent(UpdateLanguageFragmentEvent(Language.getInstance().language))
            // 2000 ms leaves room for the reload and any repeat request that follows it.
            run.settle(2000)
        } finally {
            // Restored in finally, so a failing step does not leave standard output captured for
            // later tests.
            System.setOut(stdout)
        }
        // Counting starts after the tab has opened, so the two GetAllRVMInfo lines are the reload
        // after the language change plus one repeat after the empty answer; a third would fail.
        assertEquals(2, traffic.toString().lines().count { it.contains("GetAllRVMInfo") })
    }

    private fun openScanTab(): QRScanUIFragment {
        run.start().signIn()
        val nav = run.current as NavigationActivity
        // Setting selectedItemId goes through the bar's selection listener, as a tap would.
        nav.findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_earn_points
        run.settle()
        // single { isVisible } fails if no QRScanUIFragment, or more than one, is visible after
        // the tab switch.
        return fragments(nav.supportFragmentManager).filterIsInstance<QRScanUIFragment>().single { it.isVisible }
    }

    /** What the barcode detector reports for a code in front of the camera. */
    private fun report(url: String) {
        EventBus.getDefault().post(QRScanEvent(url))
        // Settling lets the app handle the event before the caller reads the dialog.
        run.settle()
    }

    /** The user taps the album button and picks a picture holding [url] (or no code). */
    private fun pickFromAlbum(scan: QRScanUIFragment, url: String?) {
        val nav = run.current as NavigationActivity
        scan.requireView().findViewById<View>(R.id.album_button).performClick()
        // The picker request is kept so the result can be delivered to that same request.
        val request = shadowOf(nav).nextStartedActivityForResult.intent
        // The same start is also taken off the plain started-activity queue, so it is not mistaken
        // for a screen opened later.
        shadowOf(nav).nextStartedActivity
        val file = File.createTempFile("qrcode", ".png")
        // PNG is lossless, so the quality of 100 has no effect and the decoded pixels match the
        // bitmap.
        file.outputStream().use { qrBitmap(url).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // An OK result whose data is the file's uri; PickedPicture decodes that file when the app
        // asks MediaStore for the bitmap.
        shadowOf(nav).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        run.settle()
    }

    private fun qrBitmap(url: String?): Bitmap {
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // As an ARGB int, -1 is opaque white and -0x1000000 below is opaque black. A null url
        // skips the drawing and leaves a blank picture.
        bmp.eraseColor(-1)
        url?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }?.let { m ->
            for (x in 0 until 300) for (y in 0 until 300) if (m[x, y]) bmp.setPixel(x, y, -0x1000000)
        }
        return bmp
    }

    private fun nv21(url: String, w: Int, h: Int): ByteArray {
        val m = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, w, h)
        // NV21 holds a full-size luminance plane followed by half as many chroma bytes, so 640 by
        // 480 needs 460800 bytes, of which the first 307200 are luminance. Byte i of that plane is
        // pixel (i % w, i / w); for example, i = 641 at w = 640 is (1, 1). Set modules get 0
        // (dark), and every other byte, chroma included, gets -1, which is 0xFF.
        return ByteArray(w * h * 3 / 2) { i -> if (i < w * h && m[i % w, i / w]) 0 else -1 }
    }

    /** The dialog on top (loading dialogs come and go underneath). */
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    /**
     * With no id, the whole window's texts are returned; with an id, only that view's. A missing
     * view fails with everything the dialog shows.
     */
    private fun texts(d: Dialog, id: Int = View.NO_ID): List<String> =
        texts(if (id == View.NO_ID) d.window!!.decorView else d.findViewById(id) ?: throw AssertionError(texts(d).toString()))


    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, and the !!
     * fails on a null value.
     */
    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!!

}
