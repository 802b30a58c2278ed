/*
 * Runs the splash screen that loads remote settings and decides where the app goes next. Each
 * resume, until navigation starts, it requests settings. The returned domain sets the QQ base URL
 * and host list, and the app version is then checked against the required one. After any update
 * prompt, the language is applied and the user is sent either to sign-in or to a member metadata
 * load. Network results come back through the NetworkInterface callbacks, routed by tag. A
 * successful metadata load hands off to SignInWrapper, whose onResult leads to the dashboard.
 * Every navigation passes through requestPushPermission, which sets navigationStarted.
 */
package com.zenleno

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenleno.base.BaseActivity
import com.zenleno.base.SignInWrapper
import com.zenleno.dynamiclink.FirebaseDynamicLinkManager
import com.zenleno.lang.Language
import com.zenleno.network.ErrorCode
import com.zenleno.network.GlobalServerErrorEvent
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.request.MemberMetaDataRequest
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.SettingResponse
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.zenleno.util.ActivityUtils
import com.zenleno.view.DialogState

import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

class SplashingActivity:BaseActivity(), NetworkInterface<BaseAPIResponse, String>,SignInWrapper.OnFurtherDataListener {

    /**
     * Callback tags that route each network result to its branch in onSuccessResponse,
     * onFailureResponse and onError.
     */
    companion object {
        private const val TAG_SETTING = "TAG_SETTING"
        private const val TAG_META_DATA = "TAG_META_DATA"
    }

    /**
     * Kept so an empty-domain response does not stack a second failure dialog; it is cleared when
     * its retry button is pressed.
     */
    private var alertGetSettingFailDialog: AlertDialog? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var loginClient: LoginClient? = null
    private var zenleNoMemberClient: ZenleNoMemberClient? = null
    private var qqMemberClient: QQMemberClient? = null
    private var signInWrapper: SignInWrapper? = null
    /**
     * Set by requestPushPermission so that onResume stops requesting settings once the app is
     * leaving the splash.
     */
    private var navigationStarted = false
    /**
     * Called back by SignInWrapper after initFurtherData; only -1 moves on to the dashboard, and
     * any other code leaves the user on the splash.
     */
    override fun onResult(errorCode: Int) {
        if(errorCode == -1) {
            toDashboardActivity()
        }
    }
    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {
            TAG_SETTING -> {
                if (item is SettingResponse) {
                    val data = item.data
                    val domain = data?.mobileapisettings_tydomain_url
                    if(!domain.isNullOrEmpty()) {
                        BuildFlavor.ZENLENO_QQ = if (domain.endsWith("/")) domain else "$domain/"
                        Sessions.getInstance().qqDomain = BuildFlavor.ZENLENO_QQ
                        val result = BuildFlavor.hostNameVerifierList.firstOrNull{it == domain}
                        // The raw domain, not the slash-normalised one, is added only when absent,
                        // so repeated resumes do not add duplicates.
                        if(result.isNullOrEmpty()) {
                            BuildFlavor.hostNameVerifierList += domain
                        }
                        val setting = item.data
                        // Creates qqMemberClient and signInWrapper before settingChecking, because
                        // that path can reach getMataData, which needs qqMemberClient.
                        getSettingAfterSetUp()
                        Memory.setting = setting
                        setting?.let { settingChecking(it) }
                    } else {
                        // A response without a domain is treated like a failed settings load.
                        if(alertGetSettingFailDialog == null) {
                            showGetSettingFailDialog()
                        }
                    }
                }
            }
            TAG_META_DATA -> {
                if (item is MemberMetaDataResponse) {
                    // Stores the member info first, since initFurtherData continues from the
                    // session and reports back through onResult.
                    Sessions.getInstance().setUserInfo(item)
                    signInWrapper?.initFurtherData()
                }
            }
        }
    }
    
    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when(tag) {
            TAG_META_DATA -> {
                // A metadata failure sends the user to sign-in only when a QQ domain is
                // configured; failures for other tags are ignored here.
                if (!BuildFlavor.ZENLENO_QQ.isNullOrBlank()) toLoginActivity()
            }
        }
    }
    
    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        // Non-settings errors always show the network message. For the settings call, an
        // UnknownHostException shows the network message and any other error shows the maintenance
        // title.
        val title = if(tag != TAG_SETTING) com.zenleno.R.string.network_error_subtitle else {
            when(t) {
                is UnknownHostException -> {
                    com.zenleno.R.string.network_error_subtitle
                }
                else -> {
                    com.zenleno.R.string.dialog_maintenance_title
                }
            }
        }
        // Retry re-runs initAppSetting when a domain is already known. Otherwise it repeats only a
        // settings call, and other tags without a domain do nothing.
        val alertNetworkErrorDialog: AlertDialog? = AlertDialog.Builder(this)
            .setMessage(title)
            .setPositiveButton(com.zenleno.R.string.network_error_retry) { _, _ ->
                if (!BuildFlavor.ZENLENO_QQ.isNullOrBlank()) initAppSetting()
                else if (tag == TAG_SETTING) getSetting()
            }.setCancelable(false)
            .create()
        // Avoids showing a dialog on an activity that is already finishing.
        if(!this.isFinishing) alertNetworkErrorDialog?.show()
    }

    /**
     * Replaces the analytics instance and the clients made in preInit, and adds the QQ client and
     * the sign-in wrapper, which exist only after settings arrive.
     */
    private fun getSettingAfterSetUp() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(baseContext)
        zenleNoMemberClient = ZenleNoMemberClient(this)
        loginClient = LoginClient(this)
        qqMemberClient = QQMemberClient(this)
        signInWrapper = SignInWrapper(this, this)
    }

    /**
     * Creates loginClient here so that the getSetting call in onResume has a client to use.
     */
    override fun preInit() {
        super.preInit()
        firebaseAnalytics = FirebaseAnalytics.getInstance(baseContext)
        zenleNoMemberClient = ZenleNoMemberClient(this)
        loginClient = LoginClient(this)
        Sessions.getInstance().appVersion = getAppVersion()
        // Starts a background reachability probe whose result is stored in
        // Memory.hasGooglePlayService.
        canConnectGoogle()
    }

    private fun initAppSetting() {
        // Runs the language and login decision after a 1000 ms delay on the current thread's
        // looper.
        Handler().postDelayed({
            Language.getInstance().setApplicationContext(this)
            // With no saved language, uses Chinese when the system language equals Locale.CHINESE
            // and English otherwise.
            if (AppPreference.getInstance().getLanguage() == null) {
                if (Language.getInstance().getSystemLanguage() == Locale.CHINESE) {
                    Language.getInstance().switchLanguage(Locale.CHINESE)
                } else {
                    Language.getInstance().switchLanguage(Locale.ENGLISH)
                }
            } else {
                Language.getInstance().switchLanguage(AppPreference.getInstance().getLanguage())
            }
            if (Sessions.getInstance().isLogin) {
                initData()
            } else {
                // Without a configured QQ domain there is no sign-in to go to, so the settings
                // failure dialog is shown instead.
                if (!BuildFlavor.ZENLENO_QQ.isNullOrBlank()) toLoginActivity()
                else showGetSettingFailDialog()
            }
        }, 1000)
    }

    override fun initView() {
        initFirebaseDynamicLink()
    }

    override fun onResume() {
        super.onResume()
        // Settings are fetched on every resume until navigation starts, so returning from the
        // store or a dialog re-runs the version check.
        if (!navigationStarted) getSetting()
    }

    /**
     * Compares the required version with the installed versionName. Only a strictly greater
     * required version prompts: forced updates offer only the store, and soft updates let "no"
     * continue into initAppSetting.
     */
    private fun settingChecking(setting: SettingResponse.Setting) {
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        val curVersion = Version(setting.mobileapisettings_androidversion)
        val appVersion = Version(pInfo.versionName)
        if (curVersion > appVersion) {
            // a newer version is available
            if (setting.mobileapisettings_forceupdateandroid) {
                showForceUpdateDialog(setting.mobileapisettings_androidversion)
            } else {
                showSoftUpdateDialog(setting.mobileapisettings_androidversion)
            }
        } else initAppSetting()
    }

    private fun getGooglePlayService(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(applicationContext)
        return result == ConnectionResult.SUCCESS
    }

    private fun showForceUpdateDialog(latestVersion: String) {
        val alertVersionDialog: AlertDialog? = AlertDialog.Builder(this)
            .setTitle(getString(com.zenleno.R.string.dialog_force_update_title, latestVersion))
            .setPositiveButton(com.zenleno.R.string.common_done) { _, _ ->
                redirectToPlayStore()
            }.setCancelable(false)
            .create()
        alertVersionDialog?.show()
    }

    private fun showMaintenanceDialog() {
        val alertMaintenanceDialog: AlertDialog? = AlertDialog.Builder(this)
            .setTitle(com.zenleno.R.string.dialog_maintenance_title)
            .setPositiveButton(com.zenleno.R.string.common_done) { _, _ ->
                finish()
                System.exit(0)
            }.setCancelable(false)
            .create()
        alertMaintenanceDialog?.show()
    }

    private fun showSoftUpdateDialog(latestVersion: String) {
        val alertVersionDialog: AlertDialog? = AlertDialog.Builder(this)
            .setTitle(getString(com.zenleno.R.string.dialog_soft_update_title, latestVersion))
            .setPositiveButton(com.zenleno.R.string.common_yes) { _, _ ->
                redirectToPlayStore()
            }.setNegativeButton(com.zenleno.R.string.common_no) { _, _ ->
                initAppSetting()
            }.setCancelable(false)
            .create()
        alertVersionDialog?.show()
    }

    private fun showGetSettingFailDialog() {
        alertGetSettingFailDialog= AlertDialog.Builder(this)
            .setMessage(com.zenleno.R.string.network_error_subtitle)
            .setPositiveButton(com.zenleno.R.string.network_error_retry) { _, _ ->
                getSetting()
                // Cleared after the retry request so that a later empty-domain response can show a
                // fresh dialog.
                alertGetSettingFailDialog = null
            }.setCancelable(false)
            .create()
        alertGetSettingFailDialog?.show()
    }

    private fun redirectToPlayStore() {
        val appPackageName = packageName
        try {
            // Tries the store app's market scheme first and falls back to the web listing when no
            // activity handles it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackageName}")))
        } catch (e: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    private fun initData() {
        getMataData()
    }

    private fun getSetting() {
        loginClient?.getSetting(this, TAG_SETTING)
    }

    private fun getMataData() {
        // Builds the request from the session token and serial id; until settings arrive
        // qqMemberClient is null, and the safe call then does nothing.
        val request = MemberMetaDataRequest(Sessions.getInstance().accessToken, Sessions.getInstance().serialId)
    qqMemberClient?.getMetaData(this, request, TAG_META_DATA, DialogState.BACKGROUND_LOADING)
    }

    override fun getLayoutId(): Int = com.zenleno.R.layout.layout_splash

    private fun getAppVersion(): String {
        // Produces "3_49" from the literal "3.49" and stores it as the session app version.
        return "3.49".replace(".", "_")
    }

    private fun toLoginActivity() {
        // Sign-in and dashboard navigation both wait for the notification permission step to
        // finish.
        requestPushPermission {
            ActivityUtils.startClearActivityToSignIn(this)
        }
    }

    private fun toDashboardActivity() {
        requestPushPermission {
            ActivityUtils.startClearActivityToNavigation(this)
        }
    }

    override fun onServerErrorEvent(event: GlobalServerErrorEvent?) {
        event?.apply {
            // An expired token goes straight to sign-in, skipping the permission step and leaving
            // navigationStarted unchanged.
            if (errorCode == ErrorCode.ERROR_TOKEN_EXPIRED) {
                ActivityUtils.startClearActivityToSignIn(this@SplashingActivity)
            }
        }
    }

    private fun canConnectGoogle() {
        Thread(Runnable {
            val hasGooglePlayService =  doWebPost(BuildFlavor.url("https://google.com"))
            Memory.hasGooglePlayService = hasGooglePlayService
        }).start()
    }

    private fun doWebPost(mUrl: String): Boolean {
        // Returns true only for an HTTP 200 response code; any exception or other code gives
        // false, and the connection is always disconnected in finally.
        var connection: HttpURLConnection? = null
        try {
            val url = URL(mUrl)
            connection = url.openConnection() as HttpURLConnection
            val code = connection.responseCode
            return code == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (connection != null) {
                connection.disconnect()
            }
        }
        return false
    }

    private fun initFirebaseDynamicLink() {
        // Saves the link of a dynamic link carried by the launch intent; the listeners are bound
        // to this activity's lifecycle.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) {
                it?.link?.let { uri ->
                    FirebaseDynamicLinkManager.saveDynamicLink(uri)
                }
            }
            .addOnFailureListener(this) {
                it.printStackTrace()
            }
    }

    private fun requestPushPermission(action: () -> Unit) {
        // Marks navigation as started first, so that a resume during the permission prompt does
        // not request settings again.
        navigationStarted = true
        // A finishing or destroyed activity cannot show a permission prompt, so the action runs at
        // once.
        if (isFinishing || isDestroyed) {
            action()
            return
        }

        // POST_NOTIFICATIONS is a runtime permission only on API 33 and above; older versions
        // navigate directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                if (!RxPermissions(this).isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                    RxPermissions(this).request(Manifest.permission.POST_NOTIFICATIONS)
                        .subscribe {
                            // Runs whether the permission was granted or denied, because the
                            // emitted result is ignored.
                            action()
                        }
                } else {
                    action()
                }
            } catch (e: IllegalStateException) {
                // If the permission request throws IllegalStateException, navigation still goes
                // ahead.
                action()
            }
        } else {
            action()
        }
    }

}
