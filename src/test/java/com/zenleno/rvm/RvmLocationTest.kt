/*
 * Tests the recycling-machine map opened from the side menu, checking its markers, its camera
 * target and the filterable list dialog. openFromSideMenu signs in, finds the side-menu row whose
 * text matches the string resource, and taps it. Each test grants location permission first. Only
 * the first test also sets a device location, which is needed for the nearest machine to be
 * chosen. pick and titles work on the dialog's drop-downs and on the rows currently laid out.
 */
package com.zenleno.rvm

import com.zenleno.texts
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.zenleno.AppRun
import com.zenleno.NavigationActivity
import com.zenleno.R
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
class RvmLocationTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun machinesShowOnTheMapCentredOnTheNearestAndInTheList() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.2785; longitude = 114.1745; time = System.currentTimeMillis() })
        val rvm = openFromSideMenu()
        // Positions are deduplicated before counting, so the check is that three separate places
        // are marked.
        assertEquals(3, rvm.markerList.map { it.position }.distinct().size)
        assertTrue(rvm.googleMap.isMyLocationEnabled)
        // The camera goes to the machine nearest the member and opens its info window.
        assertEquals(LatLng(22.2783, 114.1747), rvm.googleMap.cameraPosition.target)
        assertTrue(texts(rvm.findViewById(R.id.rvm_map_container)).containsAll(listOf("Admiralty RVM", "Admiralty Centre G/F", "08:00-22:00")))

        run.tap(rvm.findViewById(R.id.locationListBtnContainer))
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        val list = dialog.findViewById<RecyclerView>(R.id.rv_rvm)
        // Before any filter, the list holds the same three machines.
        assertEquals(3, list.adapter!!.itemCount)
    }


    @Test
    fun filterListsOnlyMatchingMachinesAndTheChosenOneIsCentred() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val rvm = openFromSideMenu()
        run.tap(rvm.findViewById(R.id.locationListBtnContainer))
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        val list = dialog.findViewById<RecyclerView>(R.id.rv_rvm)
        // The first category (Shopping mall) is selected once the categories arrive.
        pick(dialog, R.id.view_drop_down_district, 1)
        assertEquals(listOf("Admiralty RVM"), titles(list))
        pick(dialog, R.id.view_drop_down_category, 1)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_empty).visibility)
        pick(dialog, R.id.view_drop_down_district, 2)
        assertEquals(listOf("TST RVM"), titles(list))
        run.tap(list.getChildAt(0))
        // Tapping the row centres the camera on that machine.
        assertEquals(LatLng(22.2974, 114.1722), rvm.googleMap.cameraPosition.target)
    }

    /** Opens a drop-down of the dialog and picks the option at [position]. */
    private fun pick(dialog: Dialog, dropDown: Int, position: Int) {
        val spinner = dialog.findViewById<View>(dropDown).findViewById<Spinner>(R.id.spinner)
        // The click opens the drop-down as a user would before the selection changes, and settle
        // lets the filter run.
        spinner.performClick()
        spinner.setSelection(position)
        run.settle()
    }

    /**
     * Reads the title of each laid-out row, in display order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.locationTitle).text.toString() }

    private fun openFromSideMenu(): RvmLocationActivity {
        run.start().signIn()
        val menu = (run.current as NavigationActivity).findViewById<RecyclerView>(R.id.lef_menu_rv)
        val label = run.current.getString(R.string.side_menu_rvm_location)
        // Rows are matched by text rather than by position, and first throws if no row shows the
        // label.
        run.tap((0 until menu.childCount).map { menu.getChildAt(it) }.first { texts(it).contains(label) })
        run.settle()
        return run.current as RvmLocationActivity
    }

}
