/*
 * Shows recycling machine locations on a map and points the user at the nearest one. initView
 * requests the location list and the machine type list, and both replies come back through
 * onSuccessResponse keyed by their tag strings. The location reply is stored in Memory, copied
 * into dataList and followed by a permission check. The type reply fills the information view and
 * starts initMap. initMap fetches the map, adds one marker per entry once its icon loads, then
 * installs the info window adapter and moves the camera. Each marker carries its entry as JSON in
 * its title, which the adapter decodes again.
 */
package com.zenleno.rvm

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutRvmDialogBinding
import com.zenleno.databinding.LayoutRvmLocationMainBinding
import com.zenleno.lang.Language
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.MachineTypeListResponse
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.view.DialogState
import com.zenleno.view.TextView

import java.util.ArrayList
import java.util.Locale


import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class RvmLocationActivity : PopFromBottomActivity(), GoogleMap.OnInfoWindowClickListener, NetworkInterface<BaseAPIResponse, String>, ActivityCompat.OnRequestPermissionsResultCallback {

    private lateinit var binding: LayoutRvmLocationMainBinding
    private lateinit var dialogBinding: LayoutRvmDialogBinding

    lateinit var googleMap: GoogleMap
    private var locationRequest: LocationRequest? = null
    private var locationSettingRequest: LocationSettingsRequest? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationCallback : LocationCallback? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Replaced wholesale by setValidData with the list last stored in Memory; read by marker
     * loading, the nearest-location search and the list dialog.
     */
    var dataList: ArrayList<RvmLocationResponse.Data> = ArrayList()
    /**
     * Holds the markers added by the current addMarkerByApiData run, so list-dialog selections and
     * the nearest search can find a marker by position.
     */
    var markerList: ArrayList<Marker> = ArrayList()
    /**
     * Bumped at the start of each addMarkerByApiData call so icon callbacks from an earlier call
     * can tell that they are stale.
     */
    private var markerLoadGeneration = 0
    /**
     * Whether the device location may be used; decides whether initMap enables the my-location
     * layer and searches for the nearest marker.
     */
    var isAllow = false
    private var loginClient: LoginClient? = null


    /**
     * Dispatches on the tag passed with the request, so each tag string must match the one used in
     * the matching LoginClient call.
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (tag == "TAG_RVM_LOCATION") {
            if (item is RvmLocationResponse) {
                if (item.data.isNotEmpty()) {
                    // Stored in Memory first because setValidData reads the list back from there.
                    Memory.rvmLocationList = item.data
                    setValidData()
                }
                else {
                    // An empty list is treated like a failed fetch, and the dialog's positive
                    // button retries the request.
                    showAlertDialog(R.string.rvm_fetch_error, false)
                }
            }
        }
        else if (tag == "TAG_GET_MACHINE_TYPE_LIST"){
            if (item is MachineTypeListResponse){
                Memory.rvmTypeList = item.data
                // initMap can run both from here and from the permission path; the generation
                // counter in addMarkerByApiData keeps repeated runs from duplicating markers.
                binding.rvmInformationView.updateList(item.data)
                initMap()
            }
        }
    }

    /**
     * Only the location request shows an error here; a failed machine type request shows nothing,
     * so initMap is not started from that path.
     */
    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (tag == "TAG_RVM_LOCATION") {
            showAlertDialog(R.string.rvm_fetch_error, false)
        }
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        // Logs under the request tag, then shows the same retry dialog whichever request failed.
        t.message?.let { Log.d(tag, it) }
        showAlertDialog(R.string.rvm_fetch_error, false)
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_rvm_location_main
    }

    /**
     * Both requests start together and nothing orders their replies, so the map may be set up
     * before or after the location list has arrived.
     */
    override fun initView() {
        binding = LayoutRvmLocationMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initThemeToolbar(false)
        binding.lyThemeToolbar.toolbarTextview.visibility = View.VISIBLE
        binding.lyThemeToolbar.toolbarTextview.setTextWithString(getString(R.string.side_menu_rvm_location))

        // initialize map
        val map = SupportMapFragment.newInstance()
        // The fragment is added empty; initMap looks it up later by the same container id to get
        // the map.
        supportFragmentManager.beginTransaction()
            .replace(R.id.rvm_map_container, map).commit()

        binding.rvmInformationView.also {
            // Each tap hands the state from updateState to locatorDetailHidden, which slides the
            // information view in or out.
            binding.locatorContainer.setOnClickListener { _ ->
                binding.locatorContainer.apply {
                    updateState { state ->
                        locatorDetailHidden(state)
                    }
                }
            }
        }

        getRvmLocationList()
        getMachineTypeList()
    }

    private fun setValidData() {
        // Fails with an exception if Memory has no list, so it must only follow a successful
        // location reply.
        dataList = Memory.rvmLocationList!!
        checkPermission()
    }

    private fun getRvmLocationList() {
        // The API expects "1" for English and "2" for any other language.
        val lang: String = if (Language.getInstance().language == Locale.ENGLISH) {
            "1"
        } else {
            "2"
        }
        // Kept in a field here, unlike the machine type call, which uses a throwaway client.
        loginClient = LoginClient(this)
        loginClient?.getRvmLocationList(this, "TAG_RVM_LOCATION", lang, DialogState.BACKGROUND_LOADING)
    }

    private fun getMachineTypeList() {
        LoginClient(this).getMachineTypeList(this, "TAG_GET_MACHINE_TYPE_LIST", DialogState.MASK_LOADING)
    }

    /**
     * True slides the view down from one own height above into place; false hides it and slides it
     * up by its own height, over 300 ms.
     */
    internal fun locatorDetailHidden(state: Boolean) {
        val isShowing = state
        val animation = if (isShowing) {
            binding.rvmInformationView.visibility = View.VISIBLE
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            )
        } else {
            binding.rvmInformationView.visibility = View.INVISIBLE
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f
            )
        }
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Taps are ignored while the animation runs so a second toggle cannot start
                // mid-slide; they are allowed again when it ends.
                binding.locatorContainer.isClickable = false
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.locatorContainer.isClickable = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.rvmInformationView.startAnimation(animation)
    }

    private fun initDialog() {
        // Sets the listener again on every initMap run, so only the latest dataList is shown in
        // the dialog.
        binding.locationListBtnContainer.setOnClickListener {
            // The callback centres the camera on the chosen place and opens the info window of any
            // marker at exactly that position.
            RvmLocationListDialog(context = this, data = dataList) { selectedLatLng: LatLng ->
                googleMap?.animateCamera(CameraUpdateFactory.newLatLng(selectedLatLng))
                for (marker in markerList) {
                    if (marker.position == selectedLatLng) {
                        marker.showInfoWindow()
                    }
                }
            }.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // The map is set up after either answer; a refusal also offers to open the system location
        // settings.
        if (requestCode == RvmLocationManager.PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.isAllow = true
            }
            else {
                this.isAllow = false
                showAlertDialog(R.string.rvm_request_location_service, true)
            }
            initMap()
        }
    }

    private fun checkPermission() {
        // When the manager check returns true, location stays off and the map is left to the
        // machine type reply or the permission result; otherwise the map is set up right away.
        if (RvmLocationManager.checkPermission(this)) {
            this.isAllow = false
        }
        else {
            this.isAllow = true
            initMap()
        }

    }

    private fun initMap() {
        val map = supportFragmentManager.findFragmentById(R.id.rvm_map_container) as SupportMapFragment
        // Assigned on every run; only used inside the map callback below.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        map.getMapAsync {
            googleMap = it
            googleMap.setOnInfoWindowClickListener(this)
            googleMap.isTrafficEnabled = false
            googleMap.isBuildingsEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false

            // Camera moves and the info window adapter wait until every marker icon has loaded or
            // failed, so the nearest search can match a marker by position.
            addMarkerByApiData {
                setCustomInfoWindow()
                if(this.isAllow) {
                    // Enabled only when isAllow is set, since the my-location layer needs the
                    // location permission.
                    googleMap.isMyLocationEnabled = true
                    fusedLocationClient.lastLocation.addOnCompleteListener(this) { task ->
                        if (task.isSuccessful && task.result != null) {

                            val location =  task.result
                            // Zero means no distance has been taken yet, so the first entry is
                            // always accepted. For entries at 2.5, 1.2 and 3.0 km this keeps 2.5,
                            // then 1.2, then stays at 1.2.
                            var lowestDist = 0f
                            var nearestLocation = location
                            // Find the nearest marker
                            for (data in dataList) {
                                val markerLocation = Location(data.name)
                                markerLocation.latitude = data.latitude
                                markerLocation.longitude = data.longitude
                                // distanceTo gives metres; dividing by 1000 gives kilometres, as
                                // the log in onFinish shows.
                                val distance: Float? = location?.distanceTo(markerLocation)
                                val distanceKM = distance!! / 1000

                                // compare distance data
                                if (lowestDist > 0) {
                                    if (distanceKM < lowestDist) {
                                        lowestDist = distanceKM
                                        nearestLocation = markerLocation
                                    }
                                } else {
                                    lowestDist = distanceKM
                                    nearestLocation = markerLocation
                                }
                            }
                            // zoom to the marker
                            val latLng = LatLng(nearestLocation!!.latitude, nearestLocation.longitude)
                            // Matches by exact coordinates, so the camera moves only when the
                            // nearest place also has a marker, for example when its icon loaded.
                            for (marker in markerList) {
                                if (marker.position == latLng) {
                                    // Zooms to level 17 and opens that marker's info window once
                                    // the animation finishes rather than when it starts.
                                    googleMap.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(
                                            latLng, 17f
                                        ), object : GoogleMap.CancelableCallback {
                                            override fun onFinish() {
                                                marker.showInfoWindow()
                                                Log.d(
                                                    "distance",
                                                    lowestDist.toString() + " km"
                                                )
                                            }

                                            override fun onCancel() {}
                                        })
                                }
                            }
                        }
                        else {
                            //if there is no location, hide the user location marker
                            googleMap.isMyLocationEnabled = false
                            // A fixed fallback point shown at zoom 10 when no last location is
                            // available.
                            val latLng = LatLng(22.28552, 114.15769)
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(latLng, 10f)
                            )
                        }
                    }
                }
                else {
                    // no permission at first
                    // if there is no location, hide the user location marker
                    googleMap.isMyLocationEnabled = false
                    // The same fallback view as when the location lookup fails.
                    val latLng = LatLng(22.28552, 114.15769)
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, 10f)
                    )
                }
            }
        }
        initDialog()
    }

    /**
     * Adds one marker per dataList entry once that entry's icon bitmap has loaded. Icons arrive
     * asynchronously, so markers are added in load order, not list order. onComplete runs only
     * once every entry's icon has either loaded or failed. With an empty dataList nothing is added and
     * onComplete is not called.
     */
    private fun addMarkerByApiData(onComplete: () -> Unit) {
        // Earlier markers are removed before new ones are added, so repeated initMap runs leave
        // one marker per entry.
        val generation = ++markerLoadGeneration
        markerList.forEach { it.remove() }
        markerList.clear()
        var failedCount = 0
        val onFailed = {
            if (generation == markerLoadGeneration) {
                failedCount++
                if (dataList.size == markerList.size + failedCount) {
                    onComplete()
                }
            }
        }
        // load marker into the map
        dataList.forEach {
            // The icon URL depends only on the entry's machine type.
            val url = LocationUIManager.getGoogleMapMarker(it.machineType)
            getMarkerIcon(url, onFailed) { bitmap ->
                if (generation != markerLoadGeneration) return@getMarkerIcon
                //addMarker
                val options = MarkerOptions()
                // The full entry is stored as JSON in the title so the info window adapter can
                // rebuild it from the marker alone; the snippet stays empty.
                val gson = Gson()
                val json = gson.toJson(it)
                options.position(LatLng(it.latitude, it.longitude))
                options.title(json)
                options.snippet(null)
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                // The marker is added only after its icon arrives, so a failed icon leaves that
                // entry without a marker.
                val marker = googleMap.addMarker(options)
                // The check below runs after each add, so the call that brings the total up to
                // dataList.size is the one that fires onComplete.
                markerList.add(marker)

                if (dataList.size == markerList.size + failedCount) {
                    onComplete()
                }
            }
        }
    }

    /**
     * Loads the image at url as a bitmap, scales it to marker size and hands it to action;
     * failures go to onFailed instead.
     */
    private fun getMarkerIcon(url: String?, onFailed: () -> Unit, action: (Bitmap) -> Unit) {
        Glide.with(this)
            .asBitmap() //GIF will show as a Bitmap
            .load(url) // load URL
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    //define the bitmap size
                    val markerWidth = (32 * resources.displayMetrics.density).toInt()
                    val aspectRatio = resource.height.toFloat() / resource.width.toFloat()
                    val markerHeight = (markerWidth * aspectRatio).toInt()
                    val resizedBitmap = Bitmap.createScaledBitmap(resource, markerWidth, markerHeight, true)
                    action(resizedBitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // On Clean resource - no implementation required.
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onFailed()
                }
            })
    }

    internal fun setCustomInfoWindow() {
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

            override fun getInfoWindow(marker: Marker?): View? {
                val view: View = layoutInflater.inflate(R.layout.layout_cus_marker_info, null)
                // Fixes the window width at 304 dp and lets the height follow the content.
                view.layoutParams = RelativeLayout.LayoutParams(UIUtil.convertDpToPx(this@RvmLocationActivity, 304f).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
                val locationTitle: TextView = view.findViewById(R.id.locationTitle)
                val locationAddress: TextView = view.findViewById(R.id.addressInfo)
                val info: TextView = view.findViewById(R.id.info)
                val workingHour: TextView = view.findViewById(R.id.workingHour)
                val closeInfoBtn: ImageView = view.findViewById(R.id.close_info_btn)
                val addressContainer: LinearLayout = view.findViewById(R.id.addressContainer)
                val workingHourContainer: LinearLayout = view.findViewById(R.id.hourContainer)
                val infoContainer: LinearLayout = view.findViewById(R.id.infoContainer)


                marker?.let {
                    // Rebuilds the entry from the JSON stored in the title when the marker was
                    // added.
                    val data = Gson().fromJson(it.title, RvmLocationResponse.Data::class.java)
                    locationTitle.setHtmlTextWithString(data.name)

                    val color = LocationUIManager.getLocationInfoTypeColor(data.machineType)
                    // The title colour comes from the machine type and is parsed as a colour
                    // string.
                    locationTitle.setTextColor(Color.parseColor(color))

                    workingHour.setHtmlTextWithString(data.businessHour)
                    locationAddress.text = data.location
                    info.setHtmlTextWithString(data.info)


                    // Rows with empty text are hidden entirely instead of shown blank.
                    addressContainer.visibility = if (data.location.isNotEmpty()) View.VISIBLE else View.GONE
                    workingHourContainer.visibility = if(data.businessHour.isNotEmpty()) View.VISIBLE else View.GONE
                    infoContainer.visibility = if(data.info.isNotEmpty()) View.VISIBLE else View.GONE
                }
                return view
            }

            override fun getInfoContents(marker: Marker?): View? {
                // Content layout - will use getInfoWindow contents instead.  Return null to leave getInfoWindow  to handle contents.
                return null
            }
        })
    }

    /**
     * The positive button depends on isOpenSetting: true opens the system location settings, false
     * fetches the location list again. Cancel only dismisses the dialog.
     */
    private fun showAlertDialog(errorMessage: Int, isOpenSetting: Boolean) {

        AlertDialog.Builder(this)
            .setMessage(getString(errorMessage))
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> }
            .setPositiveButton(if (isOpenSetting) R.string.common_ok  else R.string.rvm_network_error_retry) { dialog, _ ->
                if (isOpenSetting) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                } else {
                    getRvmLocationList()
                }
            }.show()

    }

    /**
     * Tapping an open info window closes it.
     */
    override fun onInfoWindowClick(marker: Marker?) {
        marker?.hideInfoWindow()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    /**
     * The cross item closes the screen, and other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.cross -> {
                this.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
