/*
 * Tests the retail shop map that opens from a bin scan's nearest-shop list. openNearestShop grants
 * camera and location permissions, enables GPS and sets a fixed device location before signing in.
 * It then selects the earn-points tab and posts a QRScanEvent on the default EventBus, as a camera
 * scan would. Finally it taps the Mong Kok shop in the result dialog. Both tests start from the
 * RetailLocationActivity that this helper returns.
 */
package com.zenleno.retail

import com.zenleno.texts
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenleno.AppRun
import com.zenleno.NavigationActivity
import com.zenleno.QRScanEvent
import com.zenleno.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RetailLocationTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun nearestShopOpensCentredAndTheListFiltersByDistrict() {
        val retail = openNearestShop()
        assertTrue(retail.googleMap.isMyLocationEnabled)
        // The camera targets the chosen shop, not the simulated device position at 22.2785,
        // 114.1745.
        assertEquals(LatLng(22.317, 114.17), retail.googleMap.cameraPosition.target)
        assertTrue(texts(retail.findViewById(R.id.map)).containsAll(listOf("Mong Kok Corner Shop", "700 Nathan Road", "23456789")))

        // The list dialog filters by district; a shop picked there is centred.
        run.tap(retail.findViewById(R.id.locationListBtnContainer))
        // Earlier dialogs stay in the shown list, so the last one still showing is taken.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        val list = dialog.findViewById<RecyclerView>(R.id.rList)
        // Two shops before filtering; hkBtn narrows the list to one.
        assertEquals(2, list.adapter!!.itemCount)
        run.tap(dialog.findViewById(R.id.hkBtn))
        assertEquals(1, list.adapter!!.itemCount)
        run.tap(list.getChildAt(0))
        // Picking the remaining shop moves the camera to its position.
        assertEquals(LatLng(22.281, 114.156), retail.googleMap.cameraPosition.target)
    }

    @Test
    fun theInfoToggleShowsTheShopTypes() {
        val retail = openNearestShop()
        val info = retail.findViewById<View>(R.id.retail_information_view)
        // INVISIBLE still takes part in layout; after the toggle the height check and the texts
        // show the panel has content.
        assertEquals(View.INVISIBLE, info.visibility)
        run.tap(retail.findViewById(R.id.locatorContainer))
        assertEquals(View.VISIBLE, info.visibility)
        assertTrue(info.height > 0 && texts(info).containsAll(listOf("supermarket", "convenience")))
    }

    /** Scans a bin's QR code on the earn-points tab and opens the map from its nearest-shop list. */
    private fun openNearestShop(): RetailLocationActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.2785; longitude = 114.1745; time = System.currentTimeMillis() })
        run.start().signIn()
        (run.current as NavigationActivity).findViewById<BottomNavigationView>(R.id.base_bottom_nav).selectedItemId = R.id.menu_item_earn_points
        run.settle()
        EventBus.getDefault().post(QRScanEvent("https://qr.recycle-app.example/t/A1B2C3D4"))
        run.settle()
        // The result dialog lists the nearest shop of each type; the user picks the convenience store.
        val shops = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<RecyclerView>(R.id.rv_retail_list)
        // Rows are read from the laid-out children, and first throws if none shows the Mong Kok
        // shop's name.
        run.tap((0 until shops.childCount).map { shops.getChildAt(it) }.first { texts(it).contains("Mong Kok Corner Shop") })
        return run.current as RetailLocationActivity
    }

}
