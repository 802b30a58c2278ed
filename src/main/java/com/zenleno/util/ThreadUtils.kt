package com.zenleno.util

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    /**
     * Runs the action at once when called on the main thread, otherwise posts it there.
     */
    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        val mainLooper = Looper.getMainLooper()
        if (Looper.myLooper() == mainLooper) {
            action.run()
        } else {
            Handler(mainLooper).post(action)
        }
    }
}
