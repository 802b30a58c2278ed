/*
 * Tests the lighting effect screen, reached from the side menu after sign-in: choosing a colour,
 * the blink and random modes, the blink speed bar and the screen brightness. The effect changes
 * the background colour from a timer thread that posts to the main looper. idle() therefore runs
 * that looper in real time, and the tests sample the background colour between steps. The
 * brightness tests set the app's write-settings permission through AppOpsManager before opening
 * the screen, then read SCREEN_BRIGHTNESS back from the system settings.
 */
package com.zenleno.lighting

import android.app.AppOpsManager
import android.os.Process
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenleno.AppRun
import com.zenleno.R
import com.zenleno.SideMenuItem
import com.zenleno.slidemenu.SideMenuTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LightingEffectTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.stop()

    @Test
    fun modesColoursAndSpeedDriveTheLight() {
        val le = open()
        val bg = le.findViewById<View>(R.id.ly_background)
        val grid = le.findViewById<RecyclerView>(R.id.rv_light_effect_panel)
        // Grid item 1 is a colour choice, and after it the background must be opaque red,
        // 0xFFFF0000.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle(200)
        assertEquals(0xFFFF0000.toInt(), (bg.background as ColorDrawable).color)

        // Blink shows the speed bar and alternates the background between black and the chosen
        // red.
        le.findViewById<View>(R.id.lv_blink).performClick()
        assertEquals(View.VISIBLE, le.findViewById<View>(R.id.lighting_seek_bar).visibility)
        val seen = mutableSetOf<Int>()
        // Twelve samples 100 ms apart cover about 1.2 s, enough to see both states. The set must
        // hold exactly black and red.
        repeat(12) { idle(100); seen += (bg.background as ColorDrawable).color }
        assertEquals(setOf(Color.BLACK, 0xFFFF0000.toInt()), seen)

        val bar = le.findViewById<SeekBar>(R.id.seek_bar)
        // Setting progress in code does not call the listener, so onStopTrackingTouch is called by
        // hand, as when the user lifts the finger.
        bar.progress = 0
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar); idle(500)
        assertEquals(0xFFFF0000.toInt(), (bg.background as ColorDrawable).color)

        le.findViewById<View>(R.id.lv_random).performClick()
        seen.clear()
        repeat(30) { idle(100); seen += (bg.background as ColorDrawable).color }
        // Thirty samples 100 ms apart in random mode must give at least five distinct colours.
        assertTrue(seen.toString(), seen.size >= 5)
    }

    @Test
    fun theScreenIsBrightenedWhenTheAppMayWriteSettings() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        // Brightness 80 is stored first, so the value the screen sets can be told apart from the
        // one it restores.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 80)
        val le = open()
        // With write access allowed, opening the screen sets the brightness to 255.
        assertEquals(255, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // The user leaves the screen: it pauses.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(le)
        assertEquals(80, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    @Test
    fun withoutWriteSettingsThePermissionIsAskedOnce() {
        // MODE_ERRORED makes the write-settings check fail, so the screen asks for the permission
        // instead of writing.
        writeSettings(AppOpsManager.MODE_ERRORED)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 80)
        val le = open()
        // single() fails unless exactly one AlertDialog is shown, which is what asked once means
        // here.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertEquals(le.getString(R.string.request_app_setting_title), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle(100)
        // The positive button opens the system page for managing write settings. Nothing was
        // written, so the brightness stays 80.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(le).nextStartedActivity.action)
        assertEquals(80, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    /** The user's choice in the system's "modify system settings" page. */
    private fun writeSettings(mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    private fun open(): Activity {
        run.start().signIn()
        val rv = run.current.findViewById<RecyclerView>(R.id.lef_menu_rv)
        // The lighting entry is found by its tag, not by position, so the menu order may change.
        val pos = (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SideMenuItem).tag == SideMenuTag.TAG_LIGHTING }
        // A view holder exists only for a row that is laid out; the !! throws when the lighting
        // entry is off screen.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        run.settle(1500)
        return run.current as LightingEffectActivity
    }

    /** Runs the main looper while the effect's timer thread posts to it. */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each step advances the looper by 20 ms and sleeps 20 ms, so looper time and the
            // timer thread's real time stay about in step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
