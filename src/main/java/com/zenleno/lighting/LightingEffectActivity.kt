/*
 * Shows a full-screen colored background that a bottom panel controls. The panel's listener calls
 * updateBackground, which cancels the running timer and then either paints one color or starts a
 * new Timer whose task posts color changes to the UI thread. On resume, the activity saves the
 * brightness and auto-brightness mode, then raises brightness to full when settings can be
 * written, or asks once for that permission. It also rebuilds the background from
 * LightingEffectView's static state. On pause it restores brightness and stops the timer.
 */
package com.zenleno.lighting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zenleno.R
import com.zenleno.base.BaseActivity
import com.zenleno.databinding.ActivityLightingBinding
import com.zenleno.extension.allowWritePermission
import com.zenleno.extension.getAutoBrightnessMode
import com.zenleno.extension.getBrightness
import com.zenleno.extension.getCanWrite
import com.zenleno.extension.setAutoBrightness
import com.zenleno.extension.setBrightness
import com.zenleno.preference.AppPreference
import com.zenleno.util.ThreadUtils
import java.util.Timer
import java.util.TimerTask

class LightingEffectActivity : BaseActivity() {

    /**
     * Initial brightness
     */
    private var preBrightness: Int = 0

    /**
     * Automatically adjust brightness mode
     */
    private var brightnessMode = 0

    /**
     * Brightness applied in onResume when system settings can be written.
     */
    private val postBrightness = 255

    var alertDialog: AlertDialog? = null

    private lateinit var binding: ActivityLightingBinding

    /**
     * Returns 0 because the content view is set from the view binding in onCreate instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLightingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        initView()
    }

    override fun initView() {
        binding.lyBackground.setOnClickListener { toggle() }

        binding.lightingPanelView.lightEventChangeListener = object : LightEventChangeListener {
            override fun onLightEventChanged(
                mode: LightMode,
                frequency: Int,
                selectedColor: Int,
                randomColorList: MutableSet<Int>
            ) {
                updateBackground(mode, frequency, selectedColor, randomColorList)
            }
        }
        binding.lightingPanelView.getCrossView().setOnClickListener {
            // Determine whether the bottom panel is displayed. If displayed, hide it, and if hidden, close this screen.
            if (isPanelShown()) {
                toggle()
            } else {
                finish()
            }
        }
        binding.lightingPanelView.onHomeClickListener = { finish() }
    }

    private fun updateBackground(
        mode: LightMode,
        frequency: Int,
        selectedColor: Int,
        randomColorList: MutableSet<Int> = mutableSetOf()
    ) {
        // Cancels the old timer first, so a previous blink or random task stops painting once the
        // mode changes.
        resetColorUpdate()

        when (mode) {
            LightMode.FIX -> setSingleBackgroundColor(selectedColor)
            LightMode.BLINK -> {
                // A frequency of 0 means steady light, and returning here also keeps the period
                // below from dividing by zero.
                if (frequency == 0) {
                    setSingleBackgroundColor(selectedColor)
                    return
                }

                // Each tick alternates between black and the selected color.
                val colorList =
                    intArrayOf(Color.BLACK, selectedColor)

                var i = 0
                // The shared counter i picks the next color. The period is 200 / (frequency / 100)
                // ms, so frequency 100 gives 200 ms and frequency 400 gives 50 ms.
                setRandomColorUpdate({
                    binding.lyBackground.setBackgroundColor(colorList[i++ % colorList.size])
                }, (200 / (frequency / 100.0f)).toLong())
            }
            LightMode.RANDOM -> {
                var i = 0
                // Every 400 ms the next color from randomColorList is shown, in the set's
                // iteration order, wrapping around by i modulo the set size.
                setRandomColorUpdate({
                    binding.lyBackground
                        .setBackgroundColor(randomColorList.toMutableList()[i++ % randomColorList.size])
                }, 400)
            }
        }
    }


    private fun setSingleBackgroundColor(color: Int) {
        binding.lyBackground.setBackgroundColor(color)
    }

    /**
     * Color random switch
     */
    private var randomSelectedTimer: Timer = Timer()

    /**
     * A cancelled Timer cannot schedule again, which is why setRandomColorUpdate creates a fresh
     * one.
     */
    private fun resetColorUpdate() {
        randomSelectedTimer.cancel()
    }

    /**
     * Runs the action at once (delay 0) and then every period ms on the timer's own thread. The
     * action changes views, so it is posted to the UI thread.
     */
    private fun setRandomColorUpdate(action: () -> Unit, period: Long) {
        randomSelectedTimer = Timer()
        randomSelectedTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread { action.invoke() }
            }
        }, 0, period)
    }

    private fun isPanelShown(): Boolean {
        return binding.lightingPanelView.visibility == View.VISIBLE
    }

    /**
     * Show and hide the panel with a slide animation
     */
    private fun toggle() {
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 300
        slide.addTarget(binding.lightingPanelView) // Only the panel slides

        // Animate the panel's visibility change inside the background layout
        TransitionManager.beginDelayedTransition(binding.lyBackground, slide)
        // isPanelShown is read before the assignment, so the panel flips between VISIBLE and GONE.
        binding.lightingPanelView.visibility = if (!isPanelShown()) View.VISIBLE else View.GONE
    }

    override fun onBackPressedSupport() {
        // Back closes an open panel first and only leaves the screen when the panel is hidden.
        if (isPanelShown()) toggle() else super.onBackPressedSupport()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Saved on every resume so onPause can put back the user's own settings.
        preBrightness = getBrightness()
        brightnessMode = getAutoBrightnessMode()

        if (!getCanWrite()) {
            if (!AppPreference.getInstance().isAppSettingShown()) {
                // The dialog is built once and reused. The preference set below keeps the prompt
                // from appearing on later resumes.
                if (alertDialog == null)
                    alertDialog = AlertDialog.Builder(this)
                        .setMessage(R.string.request_app_setting_title)
                        .setCancelable(false)
                        .setPositiveButton(R.string.common_ok) { _, _ -> allowWritePermission() }
                        .setNegativeButton(R.string.common_cancel) { _, _ -> }
                        .create()
                if (!alertDialog?.isShowing!!) {
                    alertDialog?.show()
                }
                AppPreference.getInstance().setAppSettingShown()
            }
        } else {
            // Brightens the screen
            setBrightness(postBrightness)
        }

        // Restores the effect from the panel view's shared state, so it restarts after the timer
        // was cancelled in onPause.
        val currentMode = LightingEffectView.currentMode
        val blinkFrequency = LightingEffectView.blinkFrequency

        updateBackground(
            currentMode,
            blinkFrequency,
            LightingEffectView.getSelectedColor(resources),
            LightingEffectView.colorSet
        )
    }

    override fun onPause() {
        super.onPause()

        // Brightness is restored only under the same permission that allowed it to be raised.
        if (getCanWrite()) {
            setBrightness(preBrightness)
            setAutoBrightness(brightnessMode)
        }

        // Stops the timer so no color updates run while the activity is paused.
        resetColorUpdate()
    }
}
