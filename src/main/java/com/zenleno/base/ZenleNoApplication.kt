/*
 * Sets up app-wide services when the process starts. The language, preference and session
 * singletons get the application context first. Then the WeChat API, the Album image picker and
 * the QG SDK are initialized.
 */
package com.zenleno.base

import androidx.multidex.MultiDexApplication
import com.quantumgraph.sdk.QG
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenleno.MediaLoader
import com.zenleno.lang.Language
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import java.util.Locale

open class ZenleNoApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        Language.getInstance().setApplicationContext(this)
        AppPreference.getInstance().init(this)
        Sessions.getInstance().init(this)
        registerToWeiXin()
        // Album uses MediaLoader and the device's default locale as it stands at startup.
        AlbumConfig.newBuilder(this)
            .setAlbumLoader(MediaLoader()).setLocale(Locale.getDefault())
            .build().apply {
                Album.initialize(this)
            }
        QG.initializeSdk(this, "YOUR_QG_APP_ID", "YOUR_FCM_SENDER_ID");
        QG.getInstance(this).onStart()
        QG.getInstance(this).enablePushNotificationStorage()
    }

    private fun registerToWeiXin() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false)
        mWxApi.registerApp("YOUR_WEIXIN_APP_ID")
    }

    companion object {
        /**
         * Declared lateinit, so reading it before onCreate has run registerToWeiXin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mWxApi: IWXAPI
    }

}
