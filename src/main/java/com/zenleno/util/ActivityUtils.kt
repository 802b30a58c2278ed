package com.zenleno.util

import android.app.Activity
import android.content.Intent
import com.zenleno.NavigationActivity
import com.zenleno.login.SignInActivity

object ActivityUtils {

    /**
     * Opens sign-in as the only screen of a new task, so back cannot return to a signed-in
     * screen. A null activity, as from a detached fragment, does nothing.
     */
    @JvmStatic
    fun startClearActivityToSignIn(activity: Activity?) {
        activity ?: return
        startClearTask(activity, SignInActivity.newInstance(activity))
    }

    /**
     * Opens the main screen as the only screen of a new task. REQUEST_IS_FIRST tells it that the
     * user has just arrived from splash or sign-in.
     */
    @JvmStatic
    fun startClearActivityToNavigation(activity: Activity?) {
        activity ?: return
        val intent = Intent(activity, NavigationActivity::class.java)
        intent.putExtra("REQUEST_IS_FIRST", true)
        startClearTask(activity, intent)
    }

    private fun startClearTask(activity: Activity, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
