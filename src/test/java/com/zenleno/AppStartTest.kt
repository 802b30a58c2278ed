package com.zenleno

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * androidx.startup binds ProcessLifecycleOwner once per sandbox, to the application of the first test that
 * starts the app; this config gives the test a sandbox of its own, as a fresh process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.startup"])
class AppStartTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun comingBackToTheForegroundPingsTheServerOnce() {
        run.start().signIn()
        // the first dashboard of the session reports the start
        assertEquals(1, run.server.appStarts("85291234567"))
        val nav = run.current
        // every screen still started goes to the background
        run.activities.filter { (it as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }.forEach {
            if ((it as ComponentActivity).lifecycle.currentState == Lifecycle.State.RESUMED) call(it, "performPause")
            call(it, "performStop", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "background"))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, run.server.appStarts("85291234567"))
        // the member opens the app again on the main screen
        call(nav, "performRestart", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        call(nav, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "foreground"))
        run.settle(1500)
        assertEquals(2, run.server.appStarts("85291234567"))
    }

    /** The lifecycle step Android runs on a screen when the app leaves or comes back. */
    private fun call(a: Activity, step: String, vararg args: ClassParameter<*>) {
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, a, step, *args)
    }
}
