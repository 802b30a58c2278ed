/*
 * Shows retail locations as markers on a Google map inside a bottom-popping activity, with a list
 * dialog and an expandable information panel. Control runs in a chain: initView binds the layout
 * and calls initMap, whose async map callback requests location permission. The permission result
 * calls initRetailData, which either uses the cached Memory.retailLocationMap or asks LoginClient
 * for it, with onSuccessResponse storing the data. Both paths end in fetchRetailLocations, which
 * rebuilds markerMap, installs the info-window adapter and moves the camera. googleMap is lateinit
 * and assigned in the getMapAsync callback, so every step touching it has to run after that
 * callback.
 */
package com.zenleno.retail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutRetailLocationMainBinding
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.rvm.LocationUIManager
import com.zenleno.view.DialogState
import com.zenleno.view.TextView
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * Implements NetworkInterface so LoginClient reports results straight back to this activity, which
 * tells requests apart by their tag string.
 */
class RetailLocationActivity : PopFromBottomActivity(),
    NetworkInterface<BaseAPIResponse, String> {
    /**
     * Stays false until the permission result arrives; fetchRetailLocations uses it to pick
     * between showNearestLocation and showDefaultLocation.
     */
    private var isGPSGranted = false
    /**
     * Reading this before the getMapAsync callback throws UninitializedPropertyAccessException;
     * the permission request is started from inside that callback to keep that order.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Assigned anew in showNearestLocation on each call rather than in initView.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Keyed by RetailLocation.id, so a later location with the same id overwrites the entry and
     * animateToLocation can only reach the last one.
     */
    private val markerMap = mutableMapOf<Int, Marker>()

    private lateinit var binding: LayoutRetailLocationMainBinding


    companion object {
        const val KEY_RETAIL_LOCATION = "KEY_RETAIL_LOCATION"

        /**
         * With the default null, the extra holds null, getRetailLocation returns null and
         * showNearestLocation falls back to the default camera view.
         */
        fun newIntent(
            context: Context,
            retailLocation: NearestRetailLocationResponse.RetailLocation? = null
        ): Intent {
            return Intent(context, RetailLocationActivity::class.java).apply {
                putExtra(KEY_RETAIL_LOCATION, retailLocation)
            }
        }
    }

    override fun initView() {
        // BaseActivity has already set getLayoutId() as the content; a second inflation would add the map fragment twice.
        binding = LayoutRetailLocationMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initThemeToolbar(false)
        binding.lyThemeToolbar.setToolbarTitle(R.string.scan_qr_nearest_retail_location_title)
        initMap()
        initLocatorContainer()

        binding.locationListBtnContainer.setOnClickListener {
            showLocationListDialog()
        }
    }

    /**
     * Returns null when the activity was started without this extra.
     */
    private fun getRetailLocation(): NearestRetailLocationResponse.RetailLocation? {
        return intent?.getParcelableExtra(KEY_RETAIL_LOCATION)
    }

    /**
     * RxPermissions emits one combined boolean, true only if both location permissions are
     * granted. The lint warning is suppressed because enabling my-location is gated on that
     * result. Data loading starts whether or not permission was given.
     */
    @SuppressLint("MissingPermission")
    private fun requestPermission() {
        RxPermissions(this).request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe {
            isGPSGranted = it
            googleMap.isMyLocationEnabled = isGPSGranted
            initRetailData()
        }
    }

    /**
     * The container's updateState hands its new expanded flag to showLocatorDetail, which slides
     * the information panel.
     */
    private fun initLocatorContainer() {
        binding.locatorContainer.setOnClickListener {
            binding.locatorContainer.updateState { isExpand -> showLocatorDetail(isExpand) }
        }
    }

    /**
     * Runs on every fetchRetailLocations call, right after the markers are rebuilt.
     */
    private fun initInformationHint() {
        binding.retailInformationView.notifyDataChanged()
    }

    /**
     * Y offsets are fractions of the panel's own height. Expanding slides from -1.0 (one full
     * height above) down to 0, and collapsing goes from 0 up to -1.0. Clicks on the panel are
     * disabled for the 300 ms run so it can't be tapped mid-slide.
     */
    private fun showLocatorDetail(isExpand: Boolean) {
        val animation = if (isExpand) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
            )
        } else {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f
            )
        }

        binding.retailInformationView.visibility = if (isExpand) View.VISIBLE else View.INVISIBLE
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                binding.retailInformationView.isClickable = false
            }

            override fun onAnimationEnd(p0: Animation?) {
                binding.retailInformationView.isClickable = true
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        binding.retailInformationView.startAnimation(animation)
    }

    /**
     * A non-null cache skips the network call entirely, so the data is only fetched once while
     * Memory holds it.
     */
    private fun initRetailData() {
        if (Memory.retailLocationMap != null) {
            fetchRetailLocations()
        } else {
            getRetailLocationFromAPI()
        }
    }

    /**
     * The tag string must match the branch in onSuccessResponse, or the response is silently
     * ignored.
     */
    private fun getRetailLocationFromAPI() {
        LoginClient(this).getRetailLocationList(
            this,
            "TAG_NEAREST_RETAIL_LOCATION",
            DialogState.MASK_LOADING
        )
    }

    /**
     * The cast throws if the layout has no SupportMapFragment with id map. Clicking an info window
     * just hides it.
     */
    private fun initMap() {
        val mapFragment: SupportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { googleMap ->
            this@RetailLocationActivity.googleMap = googleMap
            this@RetailLocationActivity.googleMap.isTrafficEnabled = false
            this@RetailLocationActivity.googleMap.isBuildingsEnabled = false
            this@RetailLocationActivity.googleMap.uiSettings.isMapToolbarEnabled = false
            this@RetailLocationActivity.googleMap.setOnInfoWindowClickListener {
                it?.hideInfoWindow()
            }
            requestPermission()
        }
    }

    /**
     * Markers are built first so markerMap is filled before animateToLocation looks up ids. The
     * info-window adapter is also set before any camera callback calls showInfoWindow.
     */
    private fun fetchRetailLocations() {
        notifyMarkers()
        initInformationHint()
        setCustomerInfoView()
        if (isGPSGranted) {
            showNearestLocation()
        } else {
            showDefaultLocation()
        }
    }

    /**
     * Flattens every list in the cache into markers. Each marker's tag keeps its RetailLocation,
     * which the info-window adapter reads back; the icon is chosen by pinIcon.
     */
    private fun notifyMarkers() {
        markerMap.clear()
        Memory.retailLocationMap?.values?.forEach { locations ->
            locations.forEach { location ->
                val markerOptions = MarkerOptions()
                    .position(LatLng(location.lat, location.lng))
                    .title(location.retailType)
                    .snippet(null)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            LocationUIManager.getRetailGoogleMapMarker(location.pinIcon)
                        )
                    )
                val marker = googleMap.addMarker(markerOptions)
                marker?.tag = location
                markerMap[location.id] = marker
            }
        }
    }

    /**
     * Does nothing when the id has no marker, e.g. a location passed in the intent that is not in
     * the loaded data. The info window opens only once the camera finishes; a cancelled move, such
     * as one interrupted by a user gesture, shows none.
     */
    private fun animateToLocation(location: NearestRetailLocationResponse.RetailLocation) {
        markerMap[location.id]?.let {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.lat, location.lng),
                    RetailLocationManager.detailViewZoomLevel
                ),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        it.showInfoWindow()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Groups are ordered by their key's pinIcon, and each group keeps its own list order. An empty
     * or null cache gives the dialog an empty list, and picking an item flies the camera to that
     * marker.
     */
    private fun showLocationListDialog() {
        val dataList = mutableListOf<NearestRetailLocationResponse.RetailLocation>()
        Memory.retailLocationMap?.toSortedMap(compareBy { it.pinIcon })?.values?.forEach {
            dataList.addAll(it)
        }
        object : LocationListDialog<NearestRetailLocationResponse.RetailLocation>(
            this,
            dataList,
            { location ->
                animateToLocation(location)
            }) {
            override fun filterByDistrict(location: NearestRetailLocationResponse.RetailLocation): String {
                return location.district
            }

            // Title and side indicator share the pinIcon colour. Business hours have newlines
            // turned into <br> because the text is rendered as HTML, where raw newlines collapse.
            // Hours and phone rows are hidden when empty, and the info row always is.
            override fun bindLocation(
                helper: BaseViewHolder?,
                location: NearestRetailLocationResponse.RetailLocation
            ) {
                helper?.apply {
                    getView<TextView>(R.id.locationTitle).setTextColor(
                        ContextCompat.getColor(itemView.context,
                            LocationUIManager.getRetailInfoTypeColor(location.pinIcon))
                    )
                    getView<View>(R.id.typeIndicator).setBackgroundColor(
                        ContextCompat.getColor(itemView.context,
                            LocationUIManager.getRetailInfoTypeColor(location.pinIcon))
                    )
                    getView<TextView>(R.id.locationTitle).setHtmlTextWithString(location.name)
                    getView<TextView>(R.id.addressInfo).setHtmlTextWithString(location.address)
                    getView<TextView>(R.id.workingHour).setHtmlTextWithString(
                        location.businessHour.replace("\n", "<br>")
                    )
                    getView<View>(R.id.infoContainer).visibility = View.GONE
                    getView<View>(R.id.hourContainer)?.visibility =
                        if (location.businessHour.isNotEmpty()) View.VISIBLE else View.GONE
                    getView<View>(R.id.phoneContainer)?.visibility =
                        if (location.contactNo.isNotEmpty()) View.VISIBLE else View.GONE
                    getView<TextView>(R.id.contact).text = location.contactNo
                }
            }

        }.show()
    }

    /**
     * getInfoWindow returns a complete view, so the map draws no default frame and never falls
     * back to getInfoContents. The window is fixed at 304 dp wide. A marker whose tag is not a
     * RetailLocation gets the layout with nothing filled in.
     */
    private fun setCustomerInfoView() {
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker?): View? {
                val view =
                    this@RetailLocationActivity.layoutInflater.inflate(
                        R.layout.layout_cus_marker_info,
                        null
                    )
                view.layoutParams = RelativeLayout.LayoutParams(
                    UIUtil.convertDpToPx(this@RetailLocationActivity, 304f)
                        .toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val title: TextView = view.findViewById(R.id.locationTitle)
                val addressInfo: TextView = view.findViewById(R.id.addressInfo)
                val info: TextView = view.findViewById(R.id.info)
                val workingHour: TextView = view.findViewById(R.id.workingHour)
                val closeInfoBtn: ImageView = view.findViewById(R.id.close_info_btn)
                val addressContainer: LinearLayout = view.findViewById(R.id.addressContainer)
                val hourContainer: LinearLayout = view.findViewById(R.id.hourContainer)
                val infoContainer: LinearLayout = view.findViewById(R.id.infoContainer)
                val phoneContainer: LinearLayout = view.findViewById(R.id.phoneContainer)
                val contact: TextView = view.findViewById(R.id.contact)

                marker?.apply {
                    val location = tag as? NearestRetailLocationResponse.RetailLocation
                    if (location != null) {
                        title.text = location.name
                        title.setTextColor(
                            ContextCompat.getColor(this@RetailLocationActivity,
                                LocationUIManager.getRetailInfoTypeColor(location.pinIcon))
                        )
                        workingHour.setHtmlTextWithString(location.businessHour)
                        addressInfo.setHtmlTextWithString(location.address)
                        contact.setHtmlTextWithString(location.contactNo)

                        addressContainer.isVisible = location.address.isNotEmpty()
                        hourContainer.isVisible = location.businessHour.isNotEmpty()
                        infoContainer.isVisible = false
                        phoneContainer.isVisible = location.contactNo.isNotEmpty()

                        closeInfoBtn.setOnClickListener {
                            hideInfoWindow()
                        }
                    }
                }

                return view
            }

            override fun getInfoContents(marker: Marker?): View? {
                return null
            }

        })
    }

    /**
     * The position returned by lastLocation is not read. Its completion, successful or not, only
     * triggers the move to the intent's location, or the default view when there is none.
     */
    @SuppressLint("MissingPermission")
    private fun showNearestLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation.addOnCompleteListener {
            val location = getRetailLocation()
            if (location != null) {
                animateToLocation(location)
            } else {
                showDefaultLocation()
            }
        }
    }

    /**
     * Used when permission is denied or no location was passed in; the centre and zoom come from
     * RetailLocationManager.
     */
    private fun showDefaultLocation() {
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                RetailLocationManager.defaultLatLng,
                RetailLocationManager.fullViewZoomLevel
            )
        )
    }

    /**
     * A response that is not a NearestRetailLocationResponse is ignored. Otherwise its data is
     * handed to notifyRetailLocationMapChanged, then markers and camera are refreshed.
     */
    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {
            "TAG_NEAREST_RETAIL_LOCATION" -> {
                (item as? NearestRetailLocationResponse)?.apply {
                    NearestRetailLocationResponse.notifyRetailLocationMapChanged(data)
                    fetchRetailLocations()
                }
            }
        }
    }

    /**
     * Failures leave the map with no markers and the camera unmoved.
     */
    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {

    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    /**
     * The cross item from nav_cross closes the activity; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cross) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The base class sets this layout as content before initView, which binds to it rather than
     * inflating again.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_retail_location_main
    }
}
