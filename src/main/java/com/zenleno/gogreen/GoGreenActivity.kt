/*
 * Drives a map screen where a member finds recycle bins, selects one to read and post comments,
 * photographs a recycling drop at a bin, and shares the result. The status field (INIT_JOIN,
 * FINDING_LOCATION, SELECT_MARKER, INIT_NOT_JOIN_YET, CAMPAIGN_CLOSED) decides which panels are
 * visible and how far the camera zooms, and most flows end in updateStatus. Network calls go
 * through ZenleNoMemberClient with a GoGreenNetworkTag whose string routes the reply in
 * onSuccessResponse; a tag may also carry a callback or the original request. Bins live in
 * Memory.recycleBinMap, are cached in AppPreference by version, and are drawn as markers whose
 * data is the bin id. Location arrives from a GoogleApiClient connected in onStart and after
 * permission is granted, and it fills lastLocationLatLng, which the camera moves and range checks
 * read.
 */
package com.zenleno.gogreen

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.location.LocationManager
import android.media.ExifInterface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresPermission
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.androidmapsextensions.ClusteringSettings
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.SupportMapFragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.quantumgraph.sdk.QG
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.ActivityGoGreenBinding
import com.zenleno.extension.toGone
import com.zenleno.extension.toVisible
import com.zenleno.gogreen.GoGreenUtil.ResultCode.DISCOVERING
import com.zenleno.gogreen.GoGreenUtil.ResultCode.ERROR_INFO_PAGE_ERROR_OUT_OF_RANGE
import com.zenleno.gogreen.GoGreenUtil.ResultCode.ERROR_NO_NEARBY_RECYCLE_POINT
import com.zenleno.gogreen.GoGreenUtil.ResultCode.ERROR_OUT_OF_RANGE
import com.zenleno.gogreen.GoGreenUtil.ResultCode.IDLE
import com.zenleno.gogreen.GoGreenUtil.ResultCode.INFO_POINT_TO_LOCATION
import com.zenleno.gogreen.algo.DemoClusterOptionsProvider
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.StaticLink
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.AddCommentRequest
import com.zenleno.network.wwhk.request.AddRecycleRequest
import com.zenleno.network.wwhk.request.GetRecycleBinRequest
import com.zenleno.network.wwhk.request.JoinGroupRequest
import com.zenleno.network.wwhk.response.AddRecycleBinResponse
import com.zenleno.network.wwhk.response.AddRecycleResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.GetCurrentRecycleCampaignResponse
import com.zenleno.network.wwhk.response.GetMyRecycleResultResponse
import com.zenleno.network.wwhk.response.GetNearestRecycleBinResponse
import com.zenleno.network.wwhk.response.GetRecycleBinByIdResponse
import com.zenleno.network.wwhk.response.GetRecycleBinResponse
import com.zenleno.network.wwhk.response.GetRecycleRankResponse
import com.zenleno.network.wwhk.response.GoGreenSettingsResponse
import com.zenleno.network.wwhk.response.IsRegRecycleCampaignResponse
import com.zenleno.network.wwhk.response.JoinGroupResponse
import com.zenleno.network.wwhk.response.MemberReferralCodeResponse
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.zenleno.retail.RetailLocationManager
import com.zenleno.rvm.LocationUIManager
import com.zenleno.util.AnimateBuilder
import com.zenleno.util.DateUtil
import com.zenleno.util.ShareUtil
import com.zenleno.view.DialogState
import com.zenleno.view.TextView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * Is both the GoogleApiClient connection callback and the NetworkInterface for every request it
 * makes. Each request passes this activity, so all replies arrive in onSuccessResponse,
 * onFailureResponse or onError.
 */
@SuppressLint("SimpleDateFormat")
class GoGreenActivity : PopFromBottomActivity(),
        GoogleApiClient.ConnectionCallbacks,
        NetworkInterface<BaseAPIResponse, GoGreenNetworkTag> {

    /**
     * Bound in initView to the view already set as content, so no view access is valid before
     * initView runs.
     */
    lateinit var binding: ActivityGoGreenBinding


    /**
     * Filled only by the TAG_GO_GREEN_SETTINGS reply. While it is null, a successful recycle
     * upload shows no congratulation dialog.
     */
    private var goGreenSetting: GoGreenSettingsResponse.GoGreenSetting? = null
    /**
     * Latest fused-location fix, null until the first update. While it is null,
     * pointToCurrentLocation does nothing and updateStatus returns before its camera move and menu
     * refresh.
     */
    var lastLocationLatLng: LatLng? = null

    /**
     * Set in the getExtendedMapAsync callback. Some methods guard with ::googleMap.isInitialized,
     * but requestPermission, moveToBinById and captureMapView use it directly, so they need the
     * map to be ready.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Replaced on every connectLocation call, so always read it through this field rather than
     * keeping a reference.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private val topLeftLayer: LinearLayout by lazy {
        binding.root.findViewById(R.id.go_green_toplf_layer)
    }

    private val campaignLayout: LinearLayout by lazy {
        binding.root.findViewById(R.id.go_green_campaign_layout)
    }

    private val tipsLayout: LinearLayout by lazy {
        binding.root.findViewById(R.id.go_green_tips)
    }
    /**
     * Kept so that showGPSSettingDialog can skip building a second dialog while one is still
     * showing.
     */
    private var gpsAlertDialog: AlertDialog? = null
    /**
     * Set when the user leaves for the system location settings. onResume then repeats the
     * permission flow once and clears it.
     */
    private var isUserHandleSetting = false

    /**
     * Becomes true only when requestPermission gets the location permissions. checkGPSGranted
     * returns it, and the upload and nearest-bin flows stop while it is false.
     */
    private var isGPSGranted = false

    /**
     * Set from the registration check or a successful registration. It chooses INIT_JOIN versus
     * INIT_NOT_JOIN_YET, whether checkGPSGranted prompts, and the flag passed to the terms dialog.
     */
    private var isJoinEvent = false


    /**
     * Either the marker the user tapped or the nearest bin picked by phaseTwoFlow. Its data string
     * is the bin id read by getRecycleBin, addRecycleRecord and the congratulation dismiss
     * listener. The last two dereference it with !!, so on those paths it must be set.
     */
    private var currentSelectedMarker: Marker? = null
    /**
     * Bin id string of the last tapped marker. It is used only to log the photo event after an
     * AddRecycleResponse.
     */
    private var binSelected: String? = null
    /**
     * Id of a newly added bin to select once the bin list reloads. -1 means none, and the field is
     * reset to -1 after moveToBinById runs.
     */
    private var newBinId = -1
    private val appPreference: AppPreference by lazy { AppPreference.getInstance() }

    /**
     * Held while the dialog is open, so that later result replies refresh it and join-group
     * outcomes reach it. Its dismiss listener sets the field back to null.
     */
    private var dialogMyResult: GoGreenMyResultDialog? = null
    /**
     * Comments of the selected bin as last fetched, plus any comments the user has posted since.
     * getRecycleBin copies them onto the bin before the panel shows it.
     */
    private var markerComment: MutableList<GetRecycleBinByIdResponse.Comment> = mutableListOf()
    /**
     * Request codes for the capture intent: 888 for the marker the user selected, 999 for the
     * nearest bin chosen by phaseTwoFlow. onActivityResult branches on them, and each retake
     * reuses the same code.
     */
    private var GOGREEN_SELECTED_TAKE_PHOTO = 888
    private var GOGREEN_TAKE_PHOTO = 999

    lateinit var sharingImage: Bitmap
    /**
     * Last screenshot of the map container. captureMapView sets it asynchronously, so a share
     * tapped before the snapshot finishes gets the previous image, or nothing if none exists yet.
     */
    var screenCaptureMapAndPin: Bitmap? = null
    /**
     * Temp file the camera writes into. It is set just before the capture intent starts and
     * deleted by reviewPhoto after decoding.
     */
    var photoFile: File? = null


    /**
     * Assigned afresh on each checkUserGPSOpening call.
     */
    private var manager: LocationManager? = null

    /**
     * Clicks are ignored while the user is picking a location or when the marker carries no bin
     * id. Otherwise the previous marker's icon is reset, this marker is highlighted, and two
     * requests start: one for the comments and one for the bin itself. Each reply re-renders the
     * panel through getRecycleBin, so whichever reply arrives last shows both the fresh bin and
     * the fresh comments. Returning true consumes the click; returning false leaves the map's
     * default marker handling in place.
     */
    private val onMapMarkerClickedListener = GoogleMap.OnMarkerClickListener { marker ->
        if (status == Status.FINDING_LOCATION || TextUtils.isEmpty(marker.getData<String>())) {
            return@OnMarkerClickListener true
        }

        currentSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker()))
        val recycleBinId = marker.getData<String>().toString()
        binSelected = recycleBinId
        currentSelectedMarker = marker
        marker.setIcon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenOnClickMapMarker()))
        getCommentByBinId(recycleBinId, object : GoGreenNetworkTag.OnUserBinAddedResponse {
            override fun isUserAdded(isUserAdded: Boolean) {
                binding.goGreenMarkerView.recycleBin = getRecycleBin()
            }
        })
        // Resets the panel scroll so a newly chosen bin opens at the top, even before either reply
        // arrives.
        binding.goGreenMarkerView.scrollToTop()


        // Switches the panels and, when a location fix exists, jumps to zoom 18.3 around the
        // current camera target without animation.
        updateStatus(Status.SELECT_MARKER)
        // The marker data must parse as an integer; the same string was already stored as
        // binSelected above.
        val intMarkerData = marker.getData<String>().toInt()
        getRecycleBinFromAPIById(intMarkerData) {
            binding.goGreenMarkerView.recycleBin = getRecycleBin()
        }

        return@OnMarkerClickListener false

    }

    /**
     * Ensures requestLocation moves the camera to the user only on the first fix.
     */
    var isInitCurrentLocation = false
    /**
     * Set when a recycle upload succeeds. The next bin-list reply then selects newBinId and clears
     * the flag.
     */
    private var shouldMoveToPoint: Boolean = false
    private var currentSelectedBinType: String = ""
    /**
     * Last result code applied by toDiscoveringModeUIUpdate. Because it starts at IDLE, an early
     * call with IDLE returns without changing any panel.
     */
    private var lastResultCode = GoGreenUtil.ResultCode.IDLE

    companion object {
        /**
         * The optional nearest bin travels as a Parcelable extra; null simply adds no bin. When
         * present, the first location fix selects that bin instead of moving to the user.
         */
        fun newIntent(context: Context, nearestBinLocation: GetNearestRecycleBinResponse.RecycleBin? = null): Intent {
            val intent = Intent(context, GoGreenActivity::class.java)
            intent.putExtra(KEY_NEAREST_BIN_LOCATION, nearestBinLocation as Parcelable?)
            return intent
        }

        /**
         * Zoom per status, read through Status.info.zoomLevel. INIT_NOT_JOIN_YET and
         * CAMPAIGN_CLOSED both use CAMPAIGN_CLOSED_LEVEL (10.5), and moveToDefaultLocation uses
         * NOT_JOIN_ZOOM_LEVEL.
         */
        const val INIT_ZOOM_LEVEL = 16F
        const val CAMPAIGN_CLOSED_LEVEL = 10.5F
        const val FINDING_LOCATION_ZOOM_LEVEL = 18.5F
        const val SELECT_MARKER_ZOOM_LEVEL = 18.3F

        /**
         * Camera tilt in degrees, used by every camera position built here.
         */
        const val TILT = 70F

        /**
         * Target for moveToDefaultLocation, which uses it whether or not the member has joined.
         */
        val NOT_JOIN_DEFAULT_LATLAG: LatLng = RetailLocationManager.defaultLatLng

        const val NOT_JOIN_ZOOM_LEVEL = 10.5F

        const val KEY_NEAREST_BIN_LOCATION = "KEY_NEAREST_BIN_LOCATION"

        // Location update interval in milliseconds
        const val INTERVAL = 10000L
        // Fastest location update interval in milliseconds
        const val FAST_INTERVAL = 5000L

        /**
         * Lives in the companion, so all instances share it; it defaults to false. When true,
         * setUpCampaign runs the registration check and closing the detail panel returns to the
         * init state. When false, both lead to CAMPAIGN_CLOSED. It also chooses the text set for
         * askGPSDialog.
         */
        var campaignExpired: Boolean = false

    }

    // The layout holds a <fragment>, so it is set by BaseActivity.onCreate once the fragment host exists.
    override fun getLayoutId(): Int = R.layout.activity_go_green

    /**
     * Order matters. The binding must exist before any view is touched. getAllRecycleBin runs
     * before initMap so that a cached list may already be in Memory when the map callback draws
     * markers. setUpCampaign then starts the registration check or closes the screen.
     */
    override fun initView() {
        // Binds to the layout that is already the content view instead of inflating a second copy.
        binding = ActivityGoGreenBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        onKeyboardEvent()

        initThemeToolbar(true)
        setLeftInfoButton(false)
        getAllRecycleBin()
        initMap()
        setUpCampaign()
        binding.lyThemeToolbar.setToolbarTitle(R.string.go_green_title)
        initUIText()
        initUIClickListener()
        // Starts an asynchronous map capture, then opens the share picker. The chosen target
        // receives screenCaptureMapAndPin only if it is non-null when the user taps, but the share
        // is logged either way. binId must parse as an integer for logShare.
        binding.goGreenMarkerView.shareToFacebook = { binId ->
            captureMapView()
            GoGreenShareDialog(this) { sharer ->
                screenCaptureMapAndPin?.let { image ->
                    when (sharer) {
                        GoGreenShareDialog.Sharer.FACEBOOK -> ShareUtil.shareFoundMarkerMessageToFacebook(this, image)
                        GoGreenShareDialog.Sharer.WHATSAPP -> ShareUtil.shareGoGreenFoundMarkerImageToWhatsApp(image, this)
                        GoGreenShareDialog.Sharer.OTHER -> ShareUtil.shareGoGreenFoundMarkerImageToOther(image, this)
                        else -> {
                        }
                    }
                }
                logShare(binId.toInt())
            }.show()
        }


        // The ranking and personal-result shortcuts only send requests; their screens open from
        // the network replies. The tips shortcut opens its dialog directly.
        binding.root.findViewById<View>(R.id.go_green_ranking).setOnClickListener { getRecycleRank() }
        binding.root.findViewById<View>(R.id.go_green_myresult).setOnClickListener { getMyRecycleResult() }
        binding.root.findViewById<View>(R.id.go_green_tips).setOnClickListener { showTipsDialog() }
    }

    private fun initUIText() {
        binding.root.findViewById<TextView>(R.id.out_of_range_title_view).setText(getString(R.string.you_are_out_of_range_title))
    }

    private fun initUIClickListener() {

        // Discover Now
        binding.discoverNow.setOnClickListener {
            checkUserGPSAndPermissionGranted { updateStatus(Status.FINDING_LOCATION) }
        }

        // Dismissing the out-of-range notice recentres on the user and swaps the notice for the
        // zoom-in confirmation panel.
        binding.lyOutOfRange.gotIt.setOnClickListener {
            pointToCurrentLocation()
            toDiscoveringModeUIUpdate(DISCOVERING)
        }

        binding.currentLocationFab.setOnClickListener {
            // Recentres only after the same permission and GPS check that Discover Now uses.
            checkUserGPSAndPermissionGranted { pointToCurrentLocation() }
        }

        // Clears the panel's comment input, then goes to the init state when campaignExpired is
        // true or to CAMPAIGN_CLOSED when it is false.
        binding.goGreenMarkerView.detailClose.setOnClickListener {
            binding.goGreenMarkerView.clearComment()
            if (campaignExpired) {
                updateStatusToInit()
            } else {
                updateStatus(Status.CAMPAIGN_CLOSED)
            }

        }

        // Posts only when the panel's bin has an id. The reply appends the comment locally instead
        // of fetching the list again.
        binding.goGreenMarkerView.onSendClickListener = { bin, text ->
            bin?.id?.let {
                addComment(it, text)
            }
        }

        // Requires location permission. The latest fix is copied into
        // GoGreenUtil.lastCurrentLocation before the range check on the selected marker. An
        // out-of-range marker shows the info layer instead of opening the camera, and with no
        // selected marker nothing happens.
        binding.goGreenMarkerView.goGreenInfoUpload.setOnClickListener {
            if (checkGPSGranted()) {
                GoGreenUtil.lastCurrentLocation = lastLocationLatLng
                currentSelectedMarker?.let {
                    if (GoGreenUtil.isInsideLocation(it.position)) {
                        phaseThreeFlow()
                    } else {
                        showOutOfRange(ERROR_NO_NEARBY_RECYCLE_POINT)
                    }
                }
            }

        }

        // Hides the info layer that showOutOfRange showed.
        binding.infoViewGotIt.setOnClickListener {
            showOutOfRange(INFO_POINT_TO_LOCATION)
        }
    }


    /**
     * When campaignExpired is true, runs the registration check, whose reply picks the init state.
     * When it is false, goes straight to CAMPAIGN_CLOSED.
     */
    private fun setUpCampaign() {
        checkCampaignExpired(campaignExpired,
                ::isRegGoGreenCampaign,
                { updateStatus(Status.CAMPAIGN_CLOSED) })
    }

    /**
     * Runs exactly one of the two callbacks, chosen by withinCampaign.
     */
    private fun checkCampaignExpired(withinCampaign: Boolean, campaignOpen: () -> Unit, campaignClose: () -> Unit) {

        if (withinCampaign) {
            campaignOpen()
        } else {
            campaignClose()
        }
    }

    /**
     * Nearest-bin upload. It needs location permission. It first fetches the go-green settings so
     * that goGreenSetting is ready for the congratulation dialog. It then recentres, takes the
     * nearest bin marker from googleMap.markers and opens the camera with request code 999. If
     * there is no nearest bin, the info layer reports the error instead.
     */
    internal fun phaseTwoFlow() {
        // Cleared first so that an older selection cannot become the upload target when no nearest
        // bin is found or permission is missing.
        currentSelectedMarker = null
        if (checkGPSGranted()) {
            isUserRecycleBin(object : GoGreenNetworkTag.OnUserBinAddedResponse {
                override fun isUserAdded(isUserAdded: Boolean) {
                    pointToCurrentLocation()
                    if (GoGreenUtil.findingNearestLocationBin(googleMap.markers) != null) {
                        currentSelectedMarker = GoGreenUtil.findingNearestLocationBin(googleMap.markers)
                        takePhoto()
                    } else {
                        showOutOfRange(ERROR_INFO_PAGE_ERROR_OUT_OF_RANGE)
                    }
                }
            })
        }

    }

    /**
     * Selected-marker upload: fetches the settings, then opens the camera with request code 888
     * for the marker that is already selected.
     */
    private fun phaseThreeFlow() {
        isUserRecycleBin(object : GoGreenNetworkTag.OnUserBinAddedResponse {
            override fun isUserAdded(isUserAdded: Boolean) {
                takePhoto(GOGREEN_SELECTED_TAKE_PHOTO)
            }
        })
    }

    /**
     * Asks for the camera permission, then the storage permission. Only when both are granted does
     * it create a temp file, expose it through FileProvider with the authority packageName plus
     * .provider, and pass it as the capture output. A denial at either step ends the flow with no
     * message.
     */
    @Synchronized
    private fun takePhoto(resultCode: Int = GOGREEN_TAKE_PHOTO) {

        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { result ->
            if (result) {
                RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { storageGranted ->
                    if (storageGranted) {
                        val file = createImageFile()
                        photoFile = file
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.provider", file))
                        startActivityForResult(intent, resultCode)
                    }
                }
            }
        }
    }

    /**
     * Creates a uniquely named JPEG in the external storage root. The name is JPEG_, then the
     * current time as yyyyMMdd_HHmmss, then an underscore and the random part that
     * File.createTempFile adds. Storage permission must already be granted.
     */
    @Throws(IOException::class)
    internal fun createImageFile(): File { // Create an image file name

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStorageDirectory()
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }


    /**
     * For 999, a good capture goes to review with a retake that repeats 999, and a cancelled
     * capture clears the selected marker. For 888, only a good capture is handled, its retake
     * repeats 888, and the marker stays selected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GOGREEN_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                reviewPhoto(photoFile, { takePhoto() }, this@GoGreenActivity)
            } else {
                currentSelectedMarker = null
            }
        } else if (requestCode == GOGREEN_SELECTED_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            reviewPhoto(photoFile, { takePhoto(GOGREEN_SELECTED_TAKE_PHOTO) }, this@GoGreenActivity)
        }
    }

    /**
     * Decodes the captured file, rotates it to match its EXIF orientation, and opens the preview
     * dialog. The dialog's first callback retakes; the second uploads the confirmed bitmap. The
     * file is deleted right after the dialog opens, since the bitmap is already in memory. If
     * decoding fails, no dialog appears but the file is still deleted. photoFile must be non-null.
     */
    private fun reviewPhoto(photoFile: File?, action: () -> Unit, activty: Activity) {
        val bitmapOptions = BitmapFactory.Options()
        var bitmap = BitmapFactory.decodeFile(photoFile!!.path, bitmapOptions)

        if (bitmap != null) {
            val ei = ExifInterface(photoFile.path)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the 90, 180 and 270 degree tags rotate the image; mirrored or undefined
            // orientations keep the bitmap as decoded.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotatePhoto(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotatePhoto(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotatePhoto(bitmap, 270f)
            }


            GoGreenPhotoPreviewDialog(activty, bitmap, { action() }, { previewBitmap -> addRecycleRecord(previewBitmap) }).show()
        }
        photoFile.delete()
    }

    /**
     * Returns a new, filtered bitmap. createBitmap sizes the result to the rotated bounds, so a
     * 4000x3000 source turned 90 degrees becomes 3000x4000.
     */
    private fun rotatePhoto(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        val bmRotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        return bmRotated
    }


    /**
     * The request is stored on the tag so that the success branch can append the same text and bin
     * id to the local comment list.
     */
    private fun addComment(recycleBinId: String, comments: String) {
        val addCommentRequest = AddCommentRequest(recycleBinId, comments)
        val tag = GoGreenNetworkTag("TAG_ADD_COMMENT")
        tag.addCommentRequest = addCommentRequest
        ZenleNoMemberClient(this@GoGreenActivity).addComment(this, addCommentRequest, tag)
    }

    /**
     * On success, the cached bin is replaced first; then the optional callback runs with the first
     * returned bin as its receiver. An empty result skips both.
     */
    private fun getRecycleBinFromAPIById(binId: Int, onRecycleBinResult: (GetRecycleBinResponse.RecycleBin.() -> Unit)? = null) {
        val getRecycleBinRequest = GetRecycleBinRequest(binId.toString())
        val tag = GoGreenNetworkTag("TAG_GET_RECYCLE_BIN_BY_ID")
        tag.onRecycleBinResult = onRecycleBinResult
        ZenleNoMemberClient(this@GoGreenActivity).getRecycleBinById(this, getRecycleBinRequest, tag, DialogState.BACKGROUND_LOADING)
    }

    /**
     * The reply saves the full list to preferences and Memory and redraws the markers.
     */
    private fun getRecycleBinFromAPI() {
        val tag = GoGreenNetworkTag("TAG_GET_RECYCLE_BIN")
        ZenleNoMemberClient(this@GoGreenActivity).getRecycleBin(this, tag, DialogState.BACKGROUND_LOADING)
    }

    /**
     * The reply replaces markerComment, then calls the callback with true.
     */
    private fun getCommentByBinId(binId: String, onUserBinAddedResponse: GoGreenNetworkTag.OnUserBinAddedResponse) {
        val getRecycleBinRequest = GetRecycleBinRequest(binId)
        val tag = GoGreenNetworkTag("TAG_GET_COMMENT_BY_BIN_ID")
        tag.onUserBinAddedResponse = onUserBinAddedResponse
        ZenleNoMemberClient(this@GoGreenActivity).getCommentById(this, getRecycleBinRequest, tag, DialogState.BACKGROUND_LOADING)
    }

    /**
     * Redraws all markers from Memory. The map is cleared, then each bin whose isShow is true gets
     * the default icon and its id as data; the click listener and moveToBinById match on that id.
     * It returns early before the map exists and always returns true.
     */
    private fun notifyGoogleMapChanged(): Boolean {
        if (!::googleMap.isInitialized) return true
        val collections = Memory.recycleBinMap.values
        googleMap.clear()
        for (bin in collections) {
            var isShowing = bin.isShow
            if (isShowing) {
                val addMarker = googleMap.addMarker(MarkerOptions()
                        .position(LatLng(bin.lat, bin.lng))
                        .icon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker())))
                addMarker.setData(bin.id)
            }

        }
        return true
    }


    /**
     * Draws from Memory when bins are already loaded. Otherwise getAllRecycleBin fills Memory;
     * markers then appear only if that call goes to the network, because the reply redraws them
     * while the preference path does not.
     */
    private fun initGoogleMapMarker() {
        if (!Memory.recycleBinMap.isEmpty()) {
            notifyGoogleMapChanged()
        } else {
            getAllRecycleBin()
        }
    }

    /**
     * true sets the info button, which opens the terms dialog, and shows the back button. false
     * only makes the back button invisible.
     */
    private fun setLeftInfoButton(isShowing: Boolean = true) {

        if (isShowing) {
            setLeftButton(R.drawable.reward_info) { showTAndCDialog() }
            setBackButtonVisibility(View.VISIBLE)


        } else {
            setBackButtonVisibility(View.INVISIBLE)

        }
    }

    private fun showTipsDialog() {
        GoGreenTipsDialog(this@GoGreenActivity, StaticLink.goGreenTips).show()
    }

    /**
     * The second argument is true while the member has not joined. Joining from the dialog calls
     * regGoGreenCampaign; the last callback does nothing.
     */
    private fun showTAndCDialog() {
        GoGreenTAndCDialog(this@GoGreenActivity, !isJoinEvent, ::regGoGreenCampaign, {}).show()
    }

    /**
     * The reply sets isJoinEvent, repeats the registration check, logs the join and resets to the
     * init state without zooming.
     */
    private fun regGoGreenCampaign() {
        ZenleNoMemberClient(this@GoGreenActivity).run {
            regRecycleCampaign(this@GoGreenActivity, GoGreenNetworkTag("TAG_REG_RECYCLE_CAMPAIGN"))
        }

    }

    /**
     * Its reply decides the starting state; a failed check shows CAMPAIGN_CLOSED.
     */
    private fun isRegGoGreenCampaign() {
        ZenleNoMemberClient(this@GoGreenActivity).run {
            isRegRecycleCampaign(this@GoGreenActivity, GoGreenNetworkTag("TAG_IS_REG_RECYCLE_CAMPAIGN"))
        }

    }

    /**
     * The reply is stored in Memory and resets the init state without zooming.
     */
    private fun getCurrentRecycleCampaign() {
        ZenleNoMemberClient(this@GoGreenActivity).run {
            getCurrentRecycleCampaign(this@GoGreenActivity, GoGreenNetworkTag("TAG_GET_CURRENT_RECYCLE_CAMPAIGN"))
        }

    }


    /**
     * The reply is stored in Memory.currentReferral.
     */
    private fun getMemberReferralCode() {
        ZenleNoMemberClient(this@GoGreenActivity).run {
            getMemberReferralCode(this@GoGreenActivity, GoGreenNetworkTag("TAG_GET_MEMBER_REFERRAL_CODE"))
        }

    }

    /**
     * Whether the request succeeds or fails, the reply's error code goes to the result dialog if
     * it is open.
     */
    private fun joinGroup(inputCode: String) {
        ZenleNoMemberClient(this@GoGreenActivity).run {
            joinGroup(this@GoGreenActivity, JoinGroupRequest(inputCode), GoGreenNetworkTag("TAG_JOIN_GROUP"))
        }

    }

    /**
     * Uploads the confirmed photo with the selected marker's position and bin id, so
     * currentSelectedMarker must be set. The bitmap is encoded into the request and recycled right
     * after, so it cannot be drawn again.
     */
    private fun addRecycleRecord(bitmap: Bitmap) {
        val id = currentSelectedMarker!!.getData<String>()
        val latitude = currentSelectedMarker!!.position.latitude
        val longitude = currentSelectedMarker!!.position.longitude
        val request = AddRecycleRequest(latitude, longitude, id, convertBitmapToString(bitmap))
        ZenleNoMemberClient(this@GoGreenActivity).addRecycleRecord(this, request, GoGreenNetworkTag("TAG_ADD_RECYCLE_RECORD"))
        bitmap.recycle()
    }

    /**
     * Compresses to JPEG at quality 100, then Base64-encodes with the DEFAULT flags, which insert
     * line breaks. The catch returns an empty string.
     */
    private fun convertBitmapToString(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return try {
            Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Routes each reply by its tag string. A reply whose type does not match the type its tag
     * expects is ignored.
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: GoGreenNetworkTag, feedBack: NetworkFeedBack) {

        when (tag.tag) {
            "TAG_IS_REG_RECYCLE_CAMPAIGN" -> {
                // Not registered: offers the terms dialog and shows the not-joined state.
                // Registered: loads the referral code and the current campaign, and the campaign
                // reply then shows the joined state.
                if (item is IsRegRecycleCampaignResponse) {
                    isJoinEvent = item.data.isReg
                    if (!isJoinEvent) {
                        showTAndCDialog()
                        updateStatusToInit()
                    } else {
                        getMemberReferralCode()
                        getCurrentRecycleCampaign()
                    }
                }
            }
            "TAG_GET_MEMBER_REFERRAL_CODE" -> {
                if (item is MemberReferralCodeResponse) {
                    Memory.currentReferral = item.referral
                }
            }
            "TAG_GET_CURRENT_RECYCLE_CAMPAIGN" -> {
                if (item is GetCurrentRecycleCampaignResponse) {
                    Memory.currentRecycleCampaignResponse = item
                    updateStatusToInit(false)
                }
            }

            "TAG_REG_RECYCLE_CAMPAIGN" -> {
                // With isJoinEvent now true, the repeated check loads the referral code and the
                // campaign, and checkGPSGranted prompts for location if permission is missing.
                isJoinEvent = true
                isRegGoGreenCampaign()
                logP2Joined()
                checkGPSGranted()
                updateStatusToInit(false)

            }

            "TAG_JOIN_GROUP" -> {
                if (item is JoinGroupResponse) {
                    dialogMyResult?.let {
                        if (it.isShowing) {
                            it.setApiCallback(item.errcode)
                        }
                    }
                }
            }

            "TAG_GET_MY_RECYCLE_RESULT" -> {
                // The first reply opens the dialog with a join callback and a reload callback.
                // While it stays open, later replies refresh it in place.
                if (item is GetMyRecycleResultResponse) {
                    if (dialogMyResult == null) {
                        dialogMyResult = GoGreenMyResultDialog(this@GoGreenActivity, item.data,
                                { userInputCode -> joinGroup(userInputCode) },
                                { getMyRecycleResult() })
                        dialogMyResult!!.setOnDismissListener { dialogMyResult = null }
                        dialogMyResult!!.show()
                    } else {
                        dialogMyResult!!.refresh(item.data)
                    }
                }
            }


            "TAG_GET_RECYCLE_BIN" -> {
                // Saves the list to preferences, rebuilds Memory and redraws the markers. After an
                // upload it also selects the pending bin and clears the pending move.
                if (item is GetRecycleBinResponse) {
                    val list = item.data
                    val recycleBinList = list.toMutableList()
                    appPreference.setRecycleBinList(recycleBinList)
                    Memory.updateRecycleMap(recycleBinList)
                    // The version is stored only when the server settings are loaded;
                    // getAllRecycleBin later compares against it.
                    Memory.setting?.mobileapisettings_recyclebin_version?.let {
                        appPreference.setRecycleBinVersion(it.toString())
                    }
                    notifyGoogleMapChanged()
                    if (shouldMoveToPoint) {
                        moveToBinById(newBinId)
                        shouldMoveToPoint = false
                        newBinId = -1
                    }
                }
            }

            "TAG_ADD_RECYCLE_RECORD" -> {
                // Two reply types share this tag. Both broadcast a profile refresh and arm
                // shouldMoveToPoint. The bin variant also records the new bin id and logs the
                // discovery; the record variant logs the photo for binSelected. The congratulation
                // dialog shows only when goGreenSetting is loaded. Its points come from the
                // settings for a new bin and from the reply for a record.
                if (item is AddRecycleBinResponse) {

                    shouldMoveToPoint = true
                    newBinId = item.data.id
                    sendBroadcast(Intent("profile_refresh"))
                    goGreenSetting?.let {
                        showCongratulationDialog(it.gainPointsPer, item.data)
                    }
                    logPinBin(item.data.id, currentSelectedBinType)

                } else if (item is AddRecycleResponse) {
                    shouldMoveToPoint = true
                    sendBroadcast(Intent("profile_refresh"))
                    goGreenSetting?.let {
                        showCongratulationDialog(item.data.greenPoint, item.data)
                    }
                    binSelected?.let {
                        logPhoto(it.toInt())
                        Log.v("testing", " submit image id :" + it.toInt())
                    }
                }
            }


            "TAG_GET_RECYCLE_BIN_BY_ID" -> {
                // Updates the cached bin before the caller's callback reads it back through
                // getRecycleBin.
                if (item is GetRecycleBinResponse && item.data.isNotEmpty()) {
                    Memory.updateRecycleBin(item.data.first())
                    tag.onRecycleBinResult?.invoke(item.data.first())
                }
            }

            "TAG_ADD_COMMENT" -> {
                // Inside run, comments, userName, userHeadImgurl and recycleBinId resolve against
                // the request first. The comment is appended with the session user id and the
                // current time in the backend date format. The panel is then re-rendered and
                // scrolled to the end. recycleBinId must parse as an integer for the log.
                tag.addCommentRequest?.run {
                    binding.goGreenMarkerView?.clearText()

                    markerComment.add(GetRecycleBinByIdResponse.Comment(
                            comments,
                            Sessions.getInstance().userId,
                            userName,
                            userHeadImgurl,
                            DateUtil.formatGoGreenBackendDate(Calendar.getInstance().time)))

                    binding.goGreenMarkerView?.recycleBin = this@GoGreenActivity.getRecycleBin()
                    binding.goGreenMarkerView?.scrollToBottom()

                    logComment(recycleBinId.toInt())

                }
            }


            "TAG_GET_COMMENT_BY_BIN_ID" -> {
                // Replaces the local comments with the server's list, then tells the waiting
                // callback true.
                if (item is GetRecycleBinByIdResponse) {
                    if (markerComment.isNotEmpty()) {
                        markerComment.clear()
                    }
                    markerComment = item.data.toMutableList()
                    tag.onUserBinAddedResponse?.let {
                        it.isUserAdded(true)
                    }
                }

            }

            "TAG_GO_GREEN_SETTINGS" -> {
                // Stores the settings, then resumes the flow that asked for them, passing false.
                if (item is GoGreenSettingsResponse) {
                    goGreenSetting = item.data
                    tag.onUserBinAddedResponse?.let {
                        it.isUserAdded(false)
                    }
                }
            }

            "TAG_GET_RECYCLE_RANK" -> {
                // The ranking is handed over through Memory before the overlay starts. SINGLE_TOP
                // reuses the overlay when it is already on top.
                if (item is GetRecycleRankResponse) {
                    Memory.updateRanking(item.data)
                    val intent = Intent(this@GoGreenActivity, GoGreenRankingOverlayActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)

                }
            }
        }
    }

    /**
     * Finds the marker whose data equals the id as a string and runs the click listener on it, as
     * a tap would. It then jumps the camera there using the current status zoom: 18.3 once the
     * listener has switched to SELECT_MARKER, or 18.5 if the listener ignored the tap during
     * location picking. It stops at the first match; an unknown id does nothing.
     */
    private fun moveToBinById(currentId: Int) {
        googleMap.markers?.forEach { mark ->
            if (currentId.toString() == mark.getData<String>()) {
                onMapMarkerClickedListener.onMarkerClick(mark)
                if (::googleMap.isInitialized) {
                    val cameraPosition = CameraPosition.builder()
                            .target(mark.position)
                            .tilt(TILT)
                            .zoom(status.info.zoomLevel).build()
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
                return
            }
        }
    }

    /**
     * A failed join-group request still forwards its error code to an open result dialog. A failed
     * registration check shows CAMPAIGN_CLOSED. Other failures change nothing.
     */
    override fun onFailureResponse(item: BaseAPIResponse, tag: GoGreenNetworkTag, feedBack: NetworkFeedBack) {
        if (tag.tag == "TAG_JOIN_GROUP" && item is JoinGroupResponse) {
            dialogMyResult?.let {
                if (it.isShowing) {
                    it.setApiCallback(item.errcode)
                }
            }
        } else if (tag.tag == "TAG_IS_REG_RECYCLE_CAMPAIGN") {
            updateStatus(Status.CAMPAIGN_CLOSED)
        }
    }

    override fun onError(t: Throwable, tag: GoGreenNetworkTag, feedBack: NetworkFeedBack) {

    }

    /**
     * Chooses the init state from isJoinEvent. The default zoom flag comes from
     * checkUserGPSOpening, which also shows the GPS dialog when the provider is off; callers that
     * pass false skip that prompt.
     */
    private fun updateStatusToInit(isForceZoom: Boolean = checkUserGPSOpening()) {
        updateStatus(if (isJoinEvent) Status.INIT_JOIN else Status.INIT_NOT_JOIN_YET, isForceZoom)
    }


    /**
     * Acts only while a marker is selected. When the keyboard opens and the detail panel starts at
     * screen y 0, its scroll area is capped at 150 dp. When the keyboard closes after such a cap,
     * it goes back to 250 dp. isChanged is captured by the listener, so it persists between
     * events.
     */
    private fun onKeyboardEvent() {
        var isChanged = false
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (status == Status.SELECT_MARKER) {
                val array = IntArray(2)
                binding.goGreenMarkerView.getLocationOnScreen(array)
                val r = Rect()
                val contentView = window.decorView

                contentView.getWindowVisibleDisplayFrame(r)
                if (isOpen) {
                    if (array[1] == 0) {
                        binding.goGreenMarkerView.scrollView.maxHeight = UIUtil.convertDpToPx(this, 150F).toInt()
                        binding.goGreenMarkerView.scrollView.requestLayout()
                        isChanged = true
                    }
                } else {
                    if (isChanged) {
                        binding.goGreenMarkerView.scrollView.maxHeight = UIUtil.convertDpToPx(this, 250F).toInt()
                        binding.goGreenMarkerView.scrollView.requestLayout()
                        isChanged = true
                    }
                    isChanged = false
                }
            }
        }
    }

    /**
     * Does nothing while a dialog is already showing. The positive button opens the system
     * location settings and sets isUserHandleSetting, so onResume asks for permission again.
     */
    private fun showGPSSettingDialog(@StringRes message: Int, @StringRes negativeText: Int, @StringRes positiveText: Int) {
        if (gpsAlertDialog?.isShowing == true) {
            return
        }
        gpsAlertDialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(negativeText) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(positiveText) { dialog, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    isUserHandleSetting = true
                    dialog.dismiss()
                }
                .create()
        if (!gpsAlertDialog!!.isShowing) {
            gpsAlertDialog?.show()
        }

    }

    /**
     * Picks one of two resource text sets depending on campaignExpired; both are shown through
     * showGPSSettingDialog.
     */
    private fun askGPSDialog() {
        if (campaignExpired) {
            showGPSSettingDialog(R.string.go_green_allow_gps_message, R.string.go_green_allow_gps_message_join_next_time, R.string.go_green_join_now)
        } else {
            showGPSSettingDialog(R.string.go_green_campaign_expired_allow_gps_message, R.string.go_green_campaign_expired_allow_gps_dont_allow, R.string.go_green_campaign_expired_allow_gps_allow_while_using_app)

        }

    }

    /**
     * Asks for fine and coarse location. If granted, it reconnects the location client, turns on
     * the my-location layer while hiding the map's own locate button, and shows the default view
     * if GPS is off. If denied, it shows the default view. It uses googleMap directly, so the map
     * must be ready.
     */
    private fun requestPermission() {
        RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        connectLocation()
                        isGPSGranted = granted
                        googleMap.run {
                            isMyLocationEnabled = granted
                            uiSettings.isMyLocationButtonEnabled = false
                        }
                        if (!checkUserGPSOpening()) {
                            moveToDefaultLocation()
                        }
                    } else {
                        moveToDefaultLocation()
                    }
                }
    }

    /**
     * Starts fused location updates once the client is connected. It returns early when neither
     * location permission is held. Exceptions from the request are printed and not rethrown.
     */
    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    private fun requestLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return
        }
        try {
            // Updates come every 10 s, or as often as every 5 s when available, at high accuracy,
            // and only after a move of at least 25 m.
            val request = LocationRequest().apply {
                interval = INTERVAL
                fastestInterval = FAST_INTERVAL
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                smallestDisplacement = 25.0F
            }

            // Updates are requested only on a connected client; onConnected is the caller.
            if (::mGoogleApiClient.isInitialized && mGoogleApiClient.isConnected) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request) { location ->
                    Log.d("last location", "last location " + location)

                    LatLng(location.latitude, location.longitude).apply {
                        GoGreenUtil.lastCurrentLocation = this
                        lastLocationLatLng = this
                        // On the first fix, once the map exists, the camera jumps without
                        // animation. Later fixes only update the stored location.
                        if (!isInitCurrentLocation && (::googleMap.isInitialized)) {
                            pointToCurrentLocation(RetailLocationManager.detailViewZoomLevel, isAnimate = false)
                            isInitCurrentLocation = true
                            return@requestLocationUpdates
                        }
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * connect() completes asynchronously, and location updates start here.
     */
    override fun onConnected(bundle: Bundle?) {
        requestLocation()
    }

    override fun onConnectionSuspended(code: Int) {

    }

    /**
     * Each start reconnects with a new client and onStop disconnects, so updates run only while
     * the screen is started.
     */
    override fun onStart() {
        super.onStart()
        connectLocation()
    }

    override fun onStop() {
        super.onStop()
        if (::mGoogleApiClient.isInitialized && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect()
        }
    }

    /**
     * Each call disconnects any connected client, then builds a new client and replaces the field
     * before connecting.
     */
    private fun connectLocation() {
        if (::mGoogleApiClient.isInitialized && mGoogleApiClient.isConnected) {
            mGoogleApiClient.disconnect()
        }
        initGoogleAPIClient()
        mGoogleApiClient.connect()
    }

    /**
     * Returns the permission flag. When it is false, shows the GPS dialog if the member has joined
     * or forceShow is set; pointToCurrentLocation forces it even before joining.
     */
    private fun checkGPSGranted(forceShow: Boolean=false): Boolean {
        if (!isGPSGranted && (isJoinEvent || forceShow)) {
            askGPSDialog()
        }
        return isGPSGranted
    }

    /**
     * Runs after the invalidateOptionsMenu call at the end of updateStatus. The go_green item
     * shows in INIT_JOIN and SELECT_MARKER, hides while a location is being picked, and keeps its
     * last visibility in the other two states.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.go_green)
        when (status) {
            Status.INIT_JOIN,
            Status.SELECT_MARKER -> {
                item?.isVisible = true
            }
            Status.FINDING_LOCATION -> {
                item?.isVisible = false
            }
            Status.INIT_NOT_JOIN_YET -> {}
            Status.CAMPAIGN_CLOSED -> {}
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.nav_go_green, menu)
        return true
    }

    /**
     * The go_green item closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.go_green) {
            finish()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Configures the map once the extended map is ready: no traffic, buildings, toolbar, compass
     * or indoor maps; the default camera; clustering; and the marker listener. It then draws the
     * markers and requests location permission. Everything that needs googleMap comes after its
     * assignment inside this callback.
     */
    private fun initMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@GoGreenActivity)

            getExtendedMapAsync { gogreenMap ->
                with(gogreenMap) {
                    googleMap = this
                    isTrafficEnabled = false
                    isBuildingsEnabled = false
                    val settings = uiSettings
                    settings.isMapToolbarEnabled = false
                    settings.isCompassEnabled = false
                    moveToDefaultLocation()
                    // Tapping an info window only hides it.
                    setOnInfoWindowClickListener { marker ->
                        marker?.hideInfoWindow()
                    }
                    // While a location is being picked, each time the camera settles, its target
                    // becomes userSelectedPosition. The panel then switches between the
                    // out-of-range notice and the confirmation card, based on
                    // GoGreenUtil.isInsideLocation. toDiscoveringModeUIUpdate ignores repeated
                    // codes, so panning within range does not replay the change.
                    setOnCameraIdleListener {
                        if (status == Status.FINDING_LOCATION) {
                            Log.d("status finding position", "status finding position" + Gson().toJson(googleMap.cameraPosition.target))
                            userSelectedPosition = googleMap.cameraPosition.target
                            googleMap.cameraPosition.target.let {
                                if (!GoGreenUtil.isInsideLocation(it)) {
                                    toDiscoveringModeUIUpdate(ERROR_OUT_OF_RANGE)
                                } else {
                                    toDiscoveringModeUIUpdate(DISCOVERING)
                                }
                            }
                        }
                    }

                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Markers are clustered only when at least 20 are present, with the cluster
                    // style from DemoClusterOptionsProvider.
                    val clusteringSettings = ClusteringSettings().addMarkersDynamically(true)
                            .clusterOptionsProvider(DemoClusterOptionsProvider(this@GoGreenActivity.resources)) // clustering style
                            .minMarkersCount(20)
                    googleMap.setClustering(clusteringSettings)
                    googleMap.isIndoorEnabled = false


                    googleMap.setOnMarkerClickListener(onMapMarkerClickedListener)

                    // Both calls use googleMap, so they run only after the map has been assigned.
                    initGoogleMapMarker()
                    requestPermission()
                }
            }
        }
    }


    /**
     * Starts as INIT_JOIN; only updateStatus assigns it.
     */
    private var status = Status.INIT_JOIN

    /**
     * Each status carries its zoom level. For example, SELECT_MARKER gives 18.3 wherever
     * status.info.zoomLevel is read.
     */
    enum class Status(val info: StatusInfo) {
        INIT_JOIN(StatusInfo(INIT_ZOOM_LEVEL)),
        FINDING_LOCATION(StatusInfo(FINDING_LOCATION_ZOOM_LEVEL)),
        SELECT_MARKER(StatusInfo(SELECT_MARKER_ZOOM_LEVEL)),
        INIT_NOT_JOIN_YET(StatusInfo(CAMPAIGN_CLOSED_LEVEL)),
        CAMPAIGN_CLOSED(StatusInfo(CAMPAIGN_CLOSED_LEVEL));
    }

    /**
     * Camera target recorded whenever the camera settles in FINDING_LOCATION.
     */
    private var userSelectedPosition: LatLng? = null

    /**
     * Moves to RetailLocationManager.defaultLatLng at zoom 10.5 and tilt 70. Posting to a Handler
     * runs the move on a later pass of the current thread's looper rather than inside the caller.
     * Before the map exists, it does nothing.
     */
    private fun moveToDefaultLocation() {
        if (::googleMap.isInitialized) {
            Handler().post {
                val cameraPosition = CameraPosition.builder().target(NOT_JOIN_DEFAULT_LATLAG).tilt(TILT).zoom(NOT_JOIN_ZOOM_LEVEL).build()
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    /**
     * Puts a map snapshot into the overlay image and screenshots the whole map container while the
     * overlay is visible. It stores the result in screenCaptureMapAndPin and then hides the
     * overlay. All of this happens in the snapshot callback, so the field changes after the method
     * returns. It needs googleMap.
     */
    @Synchronized
    private fun captureMapView() {
        binding.goGreenScreenCaptureLayer.setImageBitmap(null)
        binding.goGreenScreenCaptureLayer.visibility = View.VISIBLE
        googleMap.snapshot { bitmap ->
            binding.goGreenScreenCaptureLayer.setImageBitmap(bitmap)


            val instance = ScreenShott.getInstance()
            var screenshot = instance.takeScreenShotOfView(binding.lyGoGreenMapContainer)


            screenCaptureMapAndPin = screenshot

            binding.goGreenScreenCaptureLayer.visibility = View.GONE
        }
    }


    /**
     * Moves only when permission is granted, prompting for GPS otherwise even before joining, and
     * only when a fix exists. The zoom is zoomLevel if given, otherwise the current status zoom,
     * for example 18.5 while a location is being picked. Animated calls animate the camera. The
     * non-animated path, used for the first fix, jumps instead, unless a nearest bin came with the
     * intent.
     */
    internal fun pointToCurrentLocation(zoomLevel: Float? = null, isAnimate: Boolean = true) {
        if (checkGPSGranted(true)) {
            lastLocationLatLng?.let {
                val cameraPositionBuilder = CameraPosition.Builder()
                        .target(it)
                        .tilt(TILT)
                if (isAnimate) {
                    zoomLevel?.let { level ->
                        cameraPositionBuilder.zoom(level) ?: cameraPositionBuilder.zoom(status.info.zoomLevel)

                    } ?: cameraPositionBuilder.zoom(status.info.zoomLevel)
                    if (::googleMap.isInitialized) {
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()))
                    }
                } else {
                    zoomLevel?.let { level ->
                        cameraPositionBuilder.zoom(level) ?: cameraPositionBuilder.zoom(status.info.zoomLevel)

                    } ?: cameraPositionBuilder.zoom(status.info.zoomLevel)
                    // hasKeyFindBinLocation runs only when the map exists. If the intent holds a
                    // nearest bin, it selects that bin, and the jump to the user is skipped.
                    if (::googleMap.isInitialized && !hasKeyFindBinLocation()) {
                        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()))
                    }
                }


            }
        }
    }


    /**
     * Shown after a recycle record. The share callback fills the ranking sharing layer with the
     * score and rank, makes it visible, screenshots it and hides it again, then shares the
     * screenshot 100 ms later.
     */
    private fun showCongratulationDialog(gainPoint: Int, data: AddRecycleResponse.Data) {
        val congratulationDialog = GoGreenCongratulationDialog(this@GoGreenActivity, gainPoint) {
            val sharingLayer = findViewById<FrameLayout>(R.id.ranking_sharing_layer)
            findViewById<FrameLayout>(R.id.ranking_sharing_layer).apply {
                findViewById<TextView>(R.id.ranking_sharing_current_header).text = getString(R.string.go_green_ranking_sharing_individual_title)
                findViewById<TextView>(R.id.ranking_sharing_group_title).text = getString(R.string.go_green_ranking_sharing_individual_subtitle)
                findViewById<TextView>(R.id.ranking_sharing_current_score).text = data.recycleScore.toString()
                findViewById<TextView>(R.id.ranking_sharing_ranking).text = data.ranking.toString()

                findViewById<TextView>(R.id.ranking_sharing_current_header).apply { visibility = View.VISIBLE }
                findViewById<TextView>(R.id.ranking_sharing_group_title).apply { visibility = View.VISIBLE }
                findViewById<TextView>(R.id.ranking_sharing_current_score).apply { visibility = View.VISIBLE }
                findViewById<FrameLayout>(R.id.ranking_sharing_layer).apply { visibility = View.VISIBLE }

            }

            val instance = ScreenShott.getInstance()
            var screenshot = instance.takeScreenShotOfView(sharingLayer)

            sharingLayer.visibility = View.GONE

            var handler = Handler()
            handler.postDelayed({
                when (it) {
                    GoGreenShareDialog.Sharer.FACEBOOK -> {
                        ShareUtil.shareFoundMarkerMessageToFacebook(this, screenshot)
                    }

                    GoGreenShareDialog.Sharer.WHATSAPP -> {
                        ShareUtil.shareGoGreenFoundMarkerImageToWhatsApp(screenshot, this)
                    }

                    GoGreenShareDialog.Sharer.OTHER -> {
                        ShareUtil.shareGoGreenFoundMarkerImageToOther(screenshot, this)
                    }

                    else -> {
                    }
                }
            }, 100)
        }
        congratulationDialog.setOnDismissListener {
            // Needs the selected marker. Its id is stored so that a reloaded list can select it,
            // but that only happens when getAllRecycleBin goes to the network.
            newBinId = currentSelectedMarker!!.getData<String>().toInt()
            getAllRecycleBin()
            // Joined members keep the camera where it is; see updateStatusForCongratulation.
            updateStatusForCongratulation()
        }
        congratulationDialog.show()
    }


    /**
     * Shown after a new bin is added. lateinit lets the share callback dismiss the dialog it
     * belongs to. The callback then shares the map capture taken before show, if it is ready, and
     * logs the share with the new bin id.
     */
    private fun showCongratulationDialog(gainPoint: Int, data: AddRecycleBinResponse.Data) {
        lateinit var congratulationDialog: GoGreenCongratulationDialog
        congratulationDialog = GoGreenCongratulationDialog(this@GoGreenActivity, gainPoint) { sharer ->
            congratulationDialog.dismiss()
            screenCaptureMapAndPin?.let { image ->
                when (sharer) {
                    GoGreenShareDialog.Sharer.FACEBOOK -> ShareUtil.shareFoundMarkerMessageToFacebook(this, image)
                    GoGreenShareDialog.Sharer.WHATSAPP -> ShareUtil.shareGoGreenFoundMarkerImageToWhatsApp(image, this)
                    GoGreenShareDialog.Sharer.OTHER -> ShareUtil.shareGoGreenFoundMarkerImageToOther(image, this)
                    else -> {
                    }
                }
            }
            logShare(data.id)
        }
        congratulationDialog.setOnDismissListener {

            getAllRecycleBin()
            // Returns to the init state; the default zoom flag may prompt for GPS.
            updateStatusToInit()
        }
        captureMapView()
        congratulationDialog.show()
    }

    /**
     * Sends the new bin id together with currentSelectedBinType.
     */
    @Synchronized
    private fun logPinBin(id: Int, binType: String) {
        val data = JSONObject()
        data.put("Bin_id", id)
        data.put("Recycle Type", binType)
        QG.getInstance(this).logEvent("go_green_discover", data)
    }

    @Synchronized
    private fun getRecycleRank() {
        ZenleNoMemberClient(this).getRecycleRank(this, GoGreenNetworkTag("TAG_GET_RECYCLE_RANK"))
    }

    @Synchronized
    private fun getMyRecycleResult() {
        ZenleNoMemberClient(this).getMyRecycleResult(this, GoGreenNetworkTag("TAG_GET_MY_RECYCLE_RESULT"))
    }

    /**
     * Runs when the user comes back from the location settings opened by the GPS dialog, and asks
     * for permission once more.
     */
    override fun onResume() {
        super.onResume()
        if (isUserHandleSetting) {
            requestPermission()
            isUserHandleSetting = false
        }

    }

    /**
     * Returns the cached bin whose id matches the selected marker's data, after overwriting its
     * comments with markerComment converted to the bin's comment type. This changes the shared
     * Memory entry. With no selection or no match, it returns null.
     */
    internal fun getRecycleBin(): GetRecycleBinResponse.RecycleBin? {

        val iterator = Memory.recycleBinMap.values.iterator()
        while (iterator.hasNext()) {
            val bin = iterator.next()
            if (null != currentSelectedMarker && currentSelectedMarker!!.getData<String>() == bin.id) {

                bin.comments = ArrayList()
                bin.comments = markerComment.map {
                    GetRecycleBinResponse.Comment(it.userId,
                            it.userName,
                            it.userHeadImgUrl,
                            it.comments,
                            it.createdOn)
                }.toMutableList()

                return bin
            }
        }
        return null
    }

    /**
     * Fetches the go-green settings. The reply stores them in goGreenSetting and then calls the
     * callback with false, so the caller's flow continues only after the settings arrive.
     */
    private fun isUserRecycleBin(onUserBinAddedResponse: GoGreenNetworkTag.OnUserBinAddedResponse) {
        val tag = GoGreenNetworkTag("TAG_GO_GREEN_SETTINGS")
        tag.onUserBinAddedResponse = onUserBinAddedResponse
        ZenleNoMemberClient(this@GoGreenActivity).run {
            getGoGreenSetting(this@GoGreenActivity, tag)
        }
    }

    /**
     * Registers this activity for connection callbacks, so onConnected starts the updates. A
     * failed connection is only logged.
     */
    private fun initGoogleAPIClient() {
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this@GoGreenActivity)
                .addOnConnectionFailedListener { connectionResult -> Log.d("last location", "on connection failed") }
                .addApi(LocationServices.API)
                .build()
    }

    /**
     * The two error codes set the info layer's title, show it and make its got-it button
     * clickable. INFO_POINT_TO_LOCATION hides the layer and disables the button. The other codes
     * leave it alone. Unlike toDiscoveringModeUIUpdate, this keeps no record of the last code.
     */
    private fun showOutOfRange(code: GoGreenUtil.ResultCode) {
        val builder = AnimateBuilder.Builder()
        when (code) {
            ERROR_NO_NEARBY_RECYCLE_POINT -> {
                binding.infoViewOutOfRangeTitleView.setTextById(R.string.you_are_out_of_range_title, 50)
                builder
                        .afterShow(binding.infoViewLyOutOfRange)
                        .viewEnableClick(binding.infoViewGotIt)
            }
            ERROR_INFO_PAGE_ERROR_OUT_OF_RANGE -> {
                binding.infoViewOutOfRangeTitleView.text = getText(R.string.no_nearby_recycle_point_title)
                builder
                        .afterShow(binding.infoViewLyOutOfRange)
                        .viewEnableClick(binding.infoViewGotIt)
            }

            INFO_POINT_TO_LOCATION -> {
                builder.afterHide(binding.infoViewLyOutOfRange).viewDisableClick(binding.infoViewGotIt)

            }
            ERROR_OUT_OF_RANGE -> {}
            DISCOVERING -> {}
            IDLE -> {}

        }

        builder.show()
    }


    /**
     * First hides the panel that belongs to lastResultCode, then shows the one for code, and plays
     * both through one builder. A repeated code returns at once. For example, DISCOVERING to
     * ERROR_OUT_OF_RANGE hides the zoom-in card and shows the out-of-range notice. IDLE shows or
     * hides the discover-now layer only for joined members; the codes used by showOutOfRange only
     * update lastResultCode.
     */
    private fun toDiscoveringModeUIUpdate(code: GoGreenUtil.ResultCode, bin: GetRecycleBinResponse.RecycleBin? = null) {
        if (lastResultCode == code) {
            return
        }
        val builder = AnimateBuilder.Builder()
        val cardView = binding.lyZoomIn.confirmLocation.findViewById<View>(R.id.card_view)


        when (lastResultCode) {
            ERROR_NO_NEARBY_RECYCLE_POINT -> {}
            ERROR_INFO_PAGE_ERROR_OUT_OF_RANGE -> {}
            INFO_POINT_TO_LOCATION -> {}
            ERROR_OUT_OF_RANGE -> {
                builder.afterHide(binding.lyOutOfRange.root)
                        .viewDisableClick(binding.lyOutOfRange.gotIt)

            }
            DISCOVERING -> {
                builder.afterHide(binding.lyZoomIn.root).viewDisableClick(cardView)
            }
            IDLE -> {
                if (isJoinEvent) {
                    builder.afterHide(binding.discoverNowLayer).viewDisableClick(binding.discoverNowLayer)
                }
            }
        }

        lastResultCode = code

        when (code) {
            ERROR_NO_NEARBY_RECYCLE_POINT -> {}
            ERROR_INFO_PAGE_ERROR_OUT_OF_RANGE -> {}
            INFO_POINT_TO_LOCATION -> {}
            ERROR_OUT_OF_RANGE -> {
                builder
                        .afterShow(binding.lyOutOfRange.root)
                        .viewEnableClick(binding.lyOutOfRange.gotIt)

            }
            DISCOVERING -> {
                builder.afterShow(binding.lyZoomIn.root).viewEnableClick(cardView)
                // Location picking also hides the top-left shortcuts; the INIT_JOIN and
                // CAMPAIGN_CLOSED branches of updateStatus show them again.
                topLeftLayer.visibility = View.GONE
            }

            IDLE -> {
                if (isJoinEvent) {
                    builder.afterShow(binding.discoverNowLayer).viewEnableClick(binding.discoverNowLayer)
                    binding.goGreenMarkerView.goGreenInfoUpload.visibility = View.VISIBLE
                    binding.goGreenMarkerView.goGreenInfoUpload.visibility = View.VISIBLE
                }

            }
        }

        builder.show()

    }

    // Congratulation flow
    private fun updateStatusForCongratulation(isForceZoom: Boolean = true) {

        // Joined members keep the current status and only reset the panels and the selected
        // marker, so the camera stays where it is. Others go through updateStatus with the zoom
        // flag.
        when (if (isJoinEvent) Status.INIT_JOIN else Status.INIT_NOT_JOIN_YET) {
            Status.INIT_JOIN -> {
                UIUtil.hideKeyboard(this)
                toDiscoveringModeUIUpdate(IDLE)
                currentSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker()))

                currentSelectedMarker = null

            }

            else -> updateStatus(if (isJoinEvent) Status.INIT_JOIN else Status.INIT_NOT_JOIN_YET, isForceZoom)

        }

    }

    /**
     * Sets status first, then applies that state's panels. The INIT_JOIN, INIT_NOT_JOIN_YET and
     * CAMPAIGN_CLOSED branches also reset the highlighted icon and clear the selection. The camera
     * step needs a fix, a ready map and isForceZoom. INIT_JOIN animates to 16 around the current
     * target, SELECT_MARKER jumps to 18.3 around it, and FINDING_LOCATION animates to the user at
     * 18.5.
     */
    private fun updateStatus(status: Status, isForceZoom: Boolean = true) {
        this.status = status


        when (status) {

            Status.INIT_JOIN -> {
                UIUtil.hideKeyboard(this)
                toDiscoveringModeUIUpdate(IDLE)
                currentSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker()))

                currentSelectedMarker = null


                binding.currentLocationFab.show()
                binding.discoverNowLayer.toVisible()
                topLeftLayer.toVisible()
                binding.goGreenMarkerView.goGreenInfoUpload.toVisible()
                campaignLayout.toVisible()
                tipsLayout.toGone()
                (binding.lyGoGreenMapContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                binding.goGreenMarkerView.visibility = View.GONE
                setLeftInfoButton()
                // Layout transitions are turned off only for FINDING_LOCATION; every other branch
                // sets a new one.
                binding.goGreenMarkerView.layoutTransition = LayoutTransition()

            }

            Status.SELECT_MARKER -> {
                binding.goGreenMarkerView.layoutTransition = LayoutTransition()
                binding.currentLocationFab.hide()


                binding.discoverNowLayer.toGone()
                (binding.lyGoGreenMapContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (-UIUtil.convertDpToPx(this@GoGreenActivity, 30F)).toInt()
                binding.goGreenMarkerView.toVisible()

            }

            Status.FINDING_LOCATION -> {
                binding.goGreenMarkerView.layoutTransition = null
                binding.currentLocationFab.show()
                toDiscoveringModeUIUpdate(DISCOVERING)

                (binding.lyGoGreenMapContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                binding.goGreenMarkerView.toGone()
                setBackButton(true)
            }

            Status.INIT_NOT_JOIN_YET -> {
                UIUtil.hideKeyboard(this)
                toDiscoveringModeUIUpdate(IDLE)
                currentSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker()))

                currentSelectedMarker = null


                binding.currentLocationFab.show()
                binding.discoverNowLayer.toGone()
                topLeftLayer.toGone()
                binding.goGreenMarkerView.goGreenInfoUpload.toGone()
                campaignLayout.toGone()
                tipsLayout.toGone()
                (binding.lyGoGreenMapContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                binding.goGreenMarkerView.visibility = View.GONE
                setLeftInfoButton()
                binding.goGreenMarkerView.layoutTransition = LayoutTransition()
            }
            Status.CAMPAIGN_CLOSED -> {
                UIUtil.hideKeyboard(this)
                toDiscoveringModeUIUpdate(IDLE)
                currentSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker()))

                currentSelectedMarker = null


                binding.currentLocationFab.show()
                binding.discoverNowLayer.toGone()
                campaignLayout.toGone()
                tipsLayout.toVisible()
                topLeftLayer.toVisible()
                binding.goGreenMarkerView.goGreenInfoUpload.toGone()
                (binding.lyGoGreenMapContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                binding.goGreenMarkerView.visibility = View.GONE
                setLeftInfoButton(false)
                binding.goGreenMarkerView.layoutTransition = LayoutTransition()
            }


        }
        // Without a fix, this also returns before invalidateOptionsMenu, so the menu keeps its
        // previous visibility.
        if (lastLocationLatLng == null) {
            return
        }
        if (::googleMap.isInitialized && isForceZoom) {

            when (status) {
                Status.INIT_JOIN -> {
                    val cameraPosition = CameraPosition.builder()
                            .target(googleMap.cameraPosition.target)
                            .tilt(TILT)
                            .zoom(status.info.zoomLevel).build()
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
                Status.SELECT_MARKER -> {

                    val cameraPosition = CameraPosition.builder()
                            .target(googleMap.cameraPosition.target)
                            .tilt(TILT)
                            .zoom(status.info.zoomLevel).build()
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
                Status.FINDING_LOCATION -> {
                    val cameraPosition = CameraPosition.builder().target(lastLocationLatLng!!).tilt(TILT).zoom(status.info.zoomLevel).build()
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
                Status.INIT_NOT_JOIN_YET -> {}
                Status.CAMPAIGN_CLOSED -> {}
            }
        }

        invalidateOptionsMenu()

    }

    /**
     * Reads the nearest bin placed by newIntent; it is null when none was passed.
     */
    private fun getNearestBinLocation(): GetNearestRecycleBinResponse.RecycleBin? {
        return intent?.getParcelableExtra<GetNearestRecycleBinResponse.RecycleBin>(KEY_NEAREST_BIN_LOCATION)
    }

    /**
     * Returns whether the intent holds a nearest bin and, when it does, selects that bin through
     * moveToBinById. The extra stays on the intent, so each call selects the bin again.
     */
    private fun hasKeyFindBinLocation(): Boolean {
        getNearestBinLocation()?.let {
            moveToBinById(it.id)
            return true
        }
        return false
    }


    /**
     * With no stored version, fetch from the network. Otherwise, if the server settings are
     * loaded, fetch when the server version is higher (stored 3 and server 5 fetches) and load the
     * preference list into Memory when it is not. Without settings, load the preference list. The
     * preference paths do not redraw markers, and the stored version must parse as an integer.
     */
    private fun getAllRecycleBin() {
        val version = appPreference.getRecycleBinVersion()
        if (version.isNullOrEmpty()) {
            getRecycleBinFromAPI()
        } else {
            Memory.setting?.mobileapisettings_recyclebin_version?.let {
                if (it > version.toInt()) getRecycleBinFromAPI()
                else appPreference.getRecycleBinList()?.let { list -> Memory.updateRecycleMap(list) }
            }
                    ?: appPreference.getRecycleBinList()?.let { list -> Memory.updateRecycleMap(list) }
        }
    }

    /**
     * Back leaves the screen only from the two init states. From a selected marker or location
     * picking, it returns to the init state. In CAMPAIGN_CLOSED it is consumed and does nothing.
     */
    override fun onBackPressedSupport() {
        when (status) {

            Status.INIT_JOIN, Status.INIT_NOT_JOIN_YET -> {
                super.onBackPressedSupport()
            }
            Status.SELECT_MARKER -> {
                updateStatusToInit()
                animateFromSelectMarkerToInit()
            }
            Status.FINDING_LOCATION -> {
                updateStatusToInit()
            }
            Status.CAMPAIGN_CLOSED -> {}
        }
    }

    private fun animateFromSelectMarkerToInit() {
    }

    /**
     * A language change reloads the bins through the same version check.
     */
    override fun onLanguageChangeView() {
        super.onLanguageChangeView()
        getAllRecycleBin()
    }

    /**
     * JSONObject.put can throw JSONException, which this method declares.
     */
    @Synchronized
    @Throws(JSONException::class)
    private fun logP1Joined() {
        val data = JSONObject()
        data.put("user_id", Sessions.getInstance().userId)
        QG.getInstance(this).logEvent("go_green_p1_join", data)
    }

    @Synchronized
    private fun logP2Joined() {
        val data = JSONObject()
        data.put("user_id", Sessions.getInstance().userId)
        QG.getInstance(this).logEvent("go_green_p2_join", data)
    }

    /**
     * The photo, comment and share events each carry only the bin id.
     */
    @Synchronized
    private fun logPhoto(id: Int) {
        val data = JSONObject()
        data.put("Bin_id", id)
        QG.getInstance(this).logEvent("go_green_photo", data)
    }

    @Synchronized
    private fun logComment(id: Int) {
        val data = JSONObject()
        data.put("Bin_id", id)
        QG.getInstance(this).logEvent("go_green_comment", data)
    }

    internal fun logShare(id: Int) {
        val data = JSONObject()
        data.put("Bin_id", id)
        QG.getInstance(this).logEvent("go_green_share", data)

    }

    /**
     * Returns false and shows the GPS dialog whenever the GPS provider is off. The condition is
     * true exactly when GPS is disabled, whatever the network provider's state, so GPS off with
     * network on still returns false.
     */
    private fun checkUserGPSOpening(): Boolean {
        manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !(manager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && manager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            askGPSDialog()
            return false
        }
        return true
    }

    /**
     * Requests location permission. Only when it is granted and GPS is on does this run
     * requestPermission, which reconnects location and enables the my-location layer, and then the
     * action. Otherwise only the GPS dialog may appear.
     */
    private fun checkUserGPSAndPermissionGranted(action: () -> Unit) {
        RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted ->
                    if (granted && checkUserGPSOpening()) {
                        requestPermission()
                        action()
                    }
                }
    }
}
