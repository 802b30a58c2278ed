package com.zenleno.base

import android.provider.Settings

/**
 * The manifest's application on Robolectric's device, which has no ANDROID_ID (a phone always has
 * one, and SecurePreferences keys its store by it). Robolectric picks this class by its name.
 */
class TestZenleNoApplication : ZenleNoApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "robolectric0001")
        super.onCreate()
    }
}
