/*
 * Top-level Kotlin extensions gathered under one JVM class name, so Java callers reach them as
 * static methods. They toggle view visibility, read and write system screen-brightness settings,
 * look up retail-location maps by retail type string, format signed numbers, show non-cancelable
 * error dialogs, poll on the main thread until a fragment becomes visible, swallow exceptions and
 * open URLs in a browser.
 */
@file:JvmName("ExtensionsKt")

package com.zenleno.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zenleno.ErrorBlockUserDialog
import com.zenleno.R
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.retail.RetailKey
import com.zenleno.view.SimpleBottomSheetDialog_V2
import me.yokeyword.fragmentation.SupportFragment
import kotlin.math.abs

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.isInVisible(): Boolean {
    return this.visibility == View.INVISIBLE
}

fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

/**
 * Each setter writes visibility only when it differs from the current state, so repeated calls
 * change nothing.
 */
fun View.toVisible() {
    if (!isVisible())
        this.visibility = View.VISIBLE
}

fun View.toInVisible() {
    if (!isInVisible())
        this.visibility = View.INVISIBLE
}

fun View.toGone() {
    if (!isGone())
        this.visibility = View.GONE
}

fun Context.getCanWrite(): Boolean =
    Settings.System.canWrite(this)

fun Context.allowWritePermission() {
    val intent =
        Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:$packageName")
        )
    startActivity(intent)
}

fun Context.getBrightness(): Int =
    Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)

fun Context.getAutoBrightnessMode(): Int =
    Settings.System.getInt(
        contentResolver,
        Settings.System.SCREEN_BRIGHTNESS_MODE,
        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
    )

fun Context.setAutoBrightness(value: Int) {
    Settings.System.putInt(
        contentResolver,
        Settings.System.SCREEN_BRIGHTNESS_MODE, value
    )
}

/**
 * Switches the mode to manual before writing, so the stored value is the brightness that applies
 * rather than an automatic level.
 */
fun Context.setBrightness(value: Int) {
    setAutoBrightness(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, value)
}

/**
 * Compares each key's retailType field with the string instead of comparing whole key objects,
 * scanning every key.
 */
fun <T : List<NearestRetailLocationResponse.RetailLocation>> Map<RetailKey, T>.containsKey(key: String): Boolean {
    return keys.any { it.retailType == key }
}

/**
 * Returns the list for the first key whose retailType matches, or null when none does; with
 * duplicate retailType values, key iteration order decides.
 */
fun <T : List<NearestRetailLocationResponse.RetailLocation>> Map<RetailKey, T>.getKey(retailType: String): T? {
    return keys.find { it.retailType == retailType }?.let { this[it] }
}

/**
 * A space separates the sign from the digits: -5 gives "- 5", 0 gives "+ 0" and 7 gives "+ 7".
 */
fun formatValueWithSign(value: Int): String {
    return if (value < 0) {
        "- ${abs(value)}"
    } else {
        "+ ${value}"
    }
}

/**
 * The receiver is never used, so any object can call this; back presses and outside touches do not
 * close the dialog.
 */
fun Any.showBlockUserDialog(
    context: Context,
    errorMessage: String,
    buttonText: Int? = null,
    confirmClick: (() -> Unit)? = null,
    exitClick: (() -> Unit)? = null
) {
    val dialog = ErrorBlockUserDialog(
        context = context,
        errorMessage = errorMessage,
        buttonText = buttonText,
        confirmClick = confirmClick,
        exitClick = exitClick
    )
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/**
 * A non-null errorStrMsg wins and errorMsg is then ignored; otherwise the errorMsg resource id,
 * possibly null, becomes the title. The fragment must be attached, because requireContext throws
 * when it is not.
 */
fun Fragment.showConntionErrorDialog(errorMsg: Int? = null, errorStrMsg: String? = null) {
    val buttonText = R.string.earn_point_error_got_it
    val dialog = errorStrMsg?.let {
        SimpleBottomSheetDialog_V2(
            context = requireContext(),
            titleString = errorStrMsg,
            btnText = buttonText,
        )
    } ?: SimpleBottomSheetDialog_V2(
        context = requireContext(),
        title = errorMsg,
        btnText = buttonText,
    )
    dialog.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
        override fun onSubmitClick(v: View) {}
    })
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/* Example:
*   myFragment.performActionWhenFragmentIsVisible {
*       // Code to be executed when the fragment is visible
*   }
* */
fun SupportFragment?.performActionWhenFragmentIsVisible(action: () -> Unit) {
    // A null receiver returns at once. Otherwise a main-looper runnable reposts itself every 100
    // ms until the fragment is visible, then runs action once. It stops silently if the lifecycle
    // reaches DESTROYED first.
    val fragment = this ?: return
    val handler = Handler(Looper.getMainLooper())
    handler.post(object : Runnable {
        override fun run() {
            if (fragment.isSupportVisible) {
                // The fragment is visible, perform the desired action
                action()
            } else if (fragment.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // The fragment is not yet visible, keep looping
                handler.postDelayed(this, 100)
            }
        }
    })
}

/**
 * Catches and prints any Exception thrown by action, while Errors still propagate to the caller.
 */
fun justTry(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String.openInExternalBrowser(context: Context) {
    val browserIntent = Intent(Intent.ACTION_VIEW, this.toUri())
    context.startActivity(browserIntent)
}
