/*
 * Tests the Go Green map screen: the campaign terms, bin markers from the server, photographing a
 * bin in or out of range, sharing, bin comments, discover mode and a closed campaign. open() signs
 * in, opens the screen from the home banner and can feed it a GPS location. tapMarker() then
 * selects a bin with a real touch on the map, and shoot() plays the camera round trip for that
 * bin. pump() settles the app but keeps implicit intents, such as camera and share, in the
 * implicit list, so tests answer them by hand. The run is stopped after each test.
 */
package com.zenleno.gogreen

import com.zenleno.texts
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenleno.AppRun
import com.zenleno.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoGreenTest {
    private val run = AppRun()
    /**
     * Implicit intents caught by pump(), in the order they were started. shoot() takes the camera
     * request from here, and aBinOutOfRangeIsRefused expects the list to stay empty.
     */
    private val implicit = mutableListOf<Intent>()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter, so each use gets the service from the application current at that
     * moment.
     */
    private val lm get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun allow() {
        // The user allows location, camera and storage, and GPS is on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = run.stop()

    @Test
    fun termsAndRegistrationJoinTheCampaign() {
        // 91234567 is a number for which the terms dialog opens first with its join button. The
        // discover layer stays hidden until the user joins.
        val gg = open("91234567")
        val terms = ShadowDialog.getLatestDialog()
        val join = terms.window!!.decorView.findViewById<View>(R.id.join_now_view)
        assertEquals(View.VISIBLE, join.visibility)
        assertEquals(View.GONE, gg.binding.discoverNowLayer.visibility)
        // Tapping join and pumping 2000 ms lets the registration reach the server. Afterwards the
        // discover layer and the campaign layout both show.
        run.tap(join); pump(2000)
        assertEquals(View.VISIBLE, gg.binding.discoverNowLayer.visibility)
        assertEquals(View.VISIBLE, gg.findViewById<View>(R.id.go_green_campaign_layout).visibility)
    }

    @Test
    fun binsFromTheServerShowAsMarkers() {
        val gg = open("91230004")
        // Each marker carries its bin id as data, and the set compares the ids without depending
        // on marker order.
        assertEquals(setOf("1", "2", "3"), gg.googleMap.markers.map { it.getData<String>() }.toSet())
    }

    @Test
    fun aPhotoAtABinInRangeRecordsTheRecycling() {
        // This location is within range of bin 1. aBinOutOfRangeIsRefused changes only the
        // latitude, by 0.008 degrees (about 0.9 km), to fall outside the range.
        val gg = open("91230004", 22.2820, 114.1583)
        tapMarker(gg, "1")
        val dialog = shoot(gg)
        // The dialog after the confirmed photo must carry the congratulations with 10 points. Its
        // texts become the failure message.
        assertTrue(texts(dialog).toString(), texts(dialog).contains("Congratulations! You gained 10 green points."))
    }

    @Test
    fun sharingFromTheCongratulationsReachesTheShareSheet() {
        val gg = open("91230004", 22.2820, 114.1583)
        tapMarker(gg, "1")
        val congratulations = shoot(gg)
        // The phone's media store keeps the shared picture in its first row.
        val row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        // The stream is not read afterwards; it only gives the app somewhere to write the picture.
        shadowOf(gg.contentResolver).registerOutputStream(row, ByteArrayOutputStream())
        run.tap(congratulations.findViewById(R.id.share_view))
        // The share dialog's other_view is the choice that sends the picture to another app.
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.other_view))
        // The screen shares its picture 100 ms after the choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); run.settle(500)
        val chooser = run.outsideIntents.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(row, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun sharingABinAsksForStorageAndSendsItsPictureOnceAllowed() {
        val gg = open("91230004", 22.2820, 114.1583)
        tapMarker(gg, "1")
        val row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        // Registered before the share, so the write that follows the permission grant has a
        // target.
        shadowOf(gg.contentResolver).registerOutputStream(row, ByteArrayOutputStream())
        // Storage is not allowed yet: the phone asks, and the picture goes out once the user allows.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        run.tap(gg.findViewById(R.id.share_code))
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.other_view))
        // Robolectric shows no system prompt. The shadow records the request, and the test answers
        // it by calling onRequestPermissionsResult with the same request code and permissions.
        val asked = shadowOf(gg).lastRequestedPermission
        // The permission is granted in the shadow too, so a permission check made after the
        // callback agrees with the granted result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        gg.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        run.settle(500)
        // Picks the last chooser among the outside intents, and its inner intent must stream the
        // registered row.
        assertEquals(row, run.outsideIntents.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun aBinOutOfRangeIsRefused() {
        val gg = open("91230004", 22.2900, 114.1583)
        tapMarker(gg, "1")
        // The upload is clicked directly. Out of range, no camera intent may be caught, and the
        // out-of-range panel shows its title.
        gg.binding.goGreenMarkerView.goGreenInfoUpload.performClick(); pump(1500)
        assertTrue(implicit.isEmpty())
        assertEquals(View.VISIBLE, gg.binding.infoViewLyOutOfRange.visibility)
        assertEquals(gg.getString(R.string.you_are_out_of_range_title), gg.binding.infoViewOutOfRangeTitleView.text.toString())
    }

    @Test
    fun aBinShowsItsCommentsAndANewOneReachesTheServer() {
        val gg = open("91230004")
        tapMarker(gg, "1")
        val panel = gg.binding.goGreenMarkerView
        // Before anything is sent, bin 1 has one comment, shown as the name, a colon and the text.
        assertEquals(listOf("Lee Ka Yan: Emptied every morning."), comments(gg))
        panel.commentEditText.setText("Nice bin"); run.tap(panel.sendButton)
        // The new comment appears at once as the last row.
        assertEquals("Lee Ka Yan: Nice bin", comments(gg).last())
        // Reopened, the bin's comments come from the server again.
        run.tap(panel.detailClose); tapMarker(gg, "1")
        assertEquals(listOf("Lee Ka Yan: Emptied every morning.", "Lee Ka Yan: Nice bin"), comments(gg))
    }

    @Test
    fun discoveringAPlaceOutOfRangeShowsTheNotice() {
        val gg = open("91230004", 22.2820, 114.1583)
        // Discover mode first shows the zoom-in layer.
        run.tap(gg.binding.discoverNow)
        assertEquals(View.VISIBLE, gg.binding.lyZoomIn.root.visibility)
        // The user drags the map about 100 m away from where they stand.
        val surface = gg.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        val t = SystemClock.uptimeMillis()
        // All events share one down time. x moves from 300 to 20 at y 100, a 280-pixel drag to the
        // left.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)
            .forEach { (action, x) -> surface.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100f, 0)) }
        pump(1500)
        // After the drag, the out-of-range notice replaces the zoom-in layer, and its got-it
        // button brings the zoom-in layer back.
        assertEquals(View.VISIBLE, gg.binding.lyOutOfRange.root.visibility)
        assertEquals(View.GONE, gg.binding.lyZoomIn.root.visibility)
        run.tap(gg.binding.lyOutOfRange.gotIt); pump(1500)
        assertEquals(View.VISIBLE, gg.binding.lyZoomIn.root.visibility)
    }

    @Test
    fun aClosedCampaignOffersTheTips() {
        // The end is set before open(), so the screen loads with the campaign already over and the
        // campaign layout stays gone.
        run.server.setGoGreenCampaignEnd("2025-01-31")
        val gg = open("91230004")
        assertEquals(View.GONE, gg.findViewById<View>(R.id.go_green_campaign_layout).visibility)
        run.tap(gg.findViewById(R.id.go_green_tips))
        val web = ShadowDialog.getLatestDialog().findViewById<android.webkit.WebView>(R.id.tips_web_view)
        // The tips dialog's web view must load a page under the server's base URL that starts with
        // /en/gogreentips.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(run.server.baseUrl() + "/en/gogreentips"))
    }

    /** Signs in, opens Go Green from the home screen's event banner and, with a location, lets it fix. */
    private fun open(phone: String, lat: Double? = null, lng: Double? = null): GoGreenActivity {
        // Without lat and lng no location is simulated, which is enough for tests that don't need
        // range.
        run.start().signIn(phone)
        // The banner is clicked directly, and pump() catches any intents it starts.
        run.current.findViewById<View>(R.id.event_image_view).performClick(); pump(3000)
        val gg = run.current as GoGreenActivity
        if (lat != null) {
            // A GPS location with 5 m accuracy and the current time. lng must be given whenever
            // lat is, or the !! throws.
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng!!; accuracy = 5f; time = System.currentTimeMillis() })
            // 1500 ms lets the screen receive the location and act on it.
            pump(1500)
        }
        return gg
    }

    /** Takes the photo for the selected bin with the camera and confirms it; returns the dialog that follows. */
    private fun shoot(gg: GoGreenActivity): android.app.Dialog {
        // Tapping upload starts the camera as an implicit intent, which pump() records instead of
        // opening.
        gg.binding.goGreenMarkerView.goGreenInfoUpload.performClick(); pump(2000)
        val camera = implicit.last { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Writes a 60 by 60 JPEG at quality 90 into photoFile, the file the app made for the
        // camera, so a photo exists when the result comes back.
        gg.photoFile!!.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK with no data is how a camera answers when it wrote to the supplied file. The
        // app then shows its preview dialog.
        shadowOf(gg).receiveResult(camera, Activity.RESULT_OK, null); pump(500)
        // Confirming the preview sends the photo. After 2000 ms, the latest dialog is the one that
        // follows the upload.
        run.tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.preview_confirm)); pump(2000)
        return ShadowDialog.getLatestDialog()
    }

    private fun tapMarker(gg: GoGreenActivity, id: String) {
        // 2000 ms after the touch, the bin's panel and its comments have loaded.
        touchMarker(gg, id)
        pump(2000)
    }

    /** AppRun.settle, keeping intents without a component (camera, share) instead of opening them. */
    private fun pump(millis: Long) {
        // Waits by the wall clock, not by looper time, so threads outside the main looper, such as
        // network calls, get real time to finish.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each step advances the main looper by 100 ms of its clock, then looks at every
            // activity's next started intent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A copy of the list is walked, because starting an activity adds to run.activities
            // during the loop.
            run.activities.toList().forEach { a ->
                val next = shadowOf(a).nextStartedActivity ?: return@forEach
                // No component means an implicit intent, which is kept and never started.
                if (next.component == null) { implicit += next; return@forEach }
                // An explicit intent is built into its activity with Robolectric, set up and added
                // to the run's activities.
                run.activities += Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
            // The short sleep lets other threads run between steps.
            Thread.sleep(20)
        }
    }

    private fun texts(d: android.app.Dialog) = texts(d.window!!.decorView)

    /** The comment rows of the bin panel as they show. */
    private fun comments(gg: GoGreenActivity): List<String> {
        val rv = gg.binding.goGreenMarkerView.findViewById<ViewGroup>(R.id.rv_go_green_info)
        // Reads each row the RecyclerView has laid out. Rows scrolled out of view are not children
        // and are not counted.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.user_comment_view).text.toString() }
    }

}

/** A user's tap on the map marker of bin [id], just above its anchor. */
internal fun touchMarker(gg: GoGreenActivity, id: String) {
    // Finds the marker whose data is the bin id; first throws when no marker has it.
    val marker = gg.googleMap.markers.first { it.getData<String>() == id }
    // The wrapper keeps the GoogleMap in a private field named map, which is read by reflection to
    // reach its projection.
    val map = gg.googleMap.javaClass.getDeclaredField("map").apply { isAccessible = true }.get(gg.googleMap) as com.google.android.gms.maps.GoogleMap
    // The projection turns the marker's latitude and longitude into a screen point on the map
    // view.
    val p = map.projection.toScreenLocation(marker.position)
    val surface = gg.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
    val t = SystemClock.uptimeMillis()
    // A down and an up at the same point, 4 pixels above the marker's point and 50 ms apart, make
    // a tap rather than a drag or a long press.
    surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y - 4f, 0))
    surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y - 4f, 0))
}
