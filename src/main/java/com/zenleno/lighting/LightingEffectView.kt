/*
 * Builds a lighting panel where the user picks a color from a grid filled from a resource array
 * and a mode (FIX, BLINK or RANDOM), then reports each choice to lightEventChangeListener.
 * Selection state lives in the companion object, so every instance shares it and other code can
 * read it without a view. Each new view resets that state in init before wiring its listeners.
 * Color clicks, seek-bar releases and mode buttons each end in one call that passes mode,
 * frequency, selected color and the random color set.
 */
package com.zenleno.lighting

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenleno.R
import com.zenleno.databinding.LayoutLightingPanelBinding
import java.security.SecureRandom

class LightingEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutLightingPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Order matters: initData must reset the shared state before initAdapter reads currentMode and
     * blinkFrequency to set the buttons and seek bar.
     */
    init {
        initData()
        initAdapter()
        binding.homeView.setOnClickListener { onHomeClickListener?.invoke() }
    }

    private fun initData() {
        currentColorPosition = 0
        blinkFrequency = 50
        currentMode = LightMode.FIX
        colorSet = mutableSetOf()
    }

    private fun initAdapter() {
        setMode(currentMode)
        binding.lightingSeekBar.getSeekBar().progress = blinkFrequency
        val colorList = getColorList(this.resources)
        val lightEffectAdapter = LightingEffectAdapter(colorList, binding.rvLightEffectPanel)
        binding.rvLightEffectPanel.adapter = lightEffectAdapter
        binding.rvLightEffectPanel.layoutManager = GridLayoutManager(context, 4)
        lightEffectAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                currentColorPosition = position
                // Rebinds every item after the shared position changes; in RANDOM mode the new
                // color is stored but not reported until a later event.
                adapter.notifyDataSetChanged()
                if (currentMode != LightMode.RANDOM) {
                    invalidateView()
                }
            }
        // 控制seekBar变化
        binding.lightingSeekBar.getSeekBar().setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // Stores every progress step without reporting, so one drag produces a single
                // report when the thumb is released.
                blinkFrequency = progress
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                invalidateView()
            }
        })
        // 控制lightingEffectPanel变化
        binding.lvFix.setOnClickListener {
            setMode(LightMode.FIX)
            invalidateView()
        }
        binding.lvBlink.setOnClickListener {
            setMode(LightMode.BLINK)
            invalidateView()
        }
        binding.lvRandom.setOnClickListener {
            setMode(LightMode.RANDOM)
            colorSet = mutableSetOf()
            // Indices are drawn into a set, so repeated colors don't count; the loop ends only
            // once the set holds six distinct colors, one more than RANDOM_COLOR_SIZE.
            do {
                val randomColorIndex = SecureRandom().nextInt(getColorList(resources).size)
                colorSet.add(getColorList(resources)[randomColorIndex])
                if (colorSet.size > RANDOM_COLOR_SIZE) {
                    break
                }
            } while (true)
            // Reports directly rather than through invalidateView; with no listener, the safe call
            // skips the report.
            lightEventChangeListener?.onLightEventChanged(currentMode, blinkFrequency, getColorList(resources)[currentColorPosition], colorSet)
        }
    }

    private fun invalidateView() {
        // Without a listener nothing is sent, but the chosen state remains in the companion
        // fields.
        if (currentMode == null || lightEventChangeListener == null) {
            return
        }
        lightEventChangeListener?.onLightEventChanged(currentMode!!, blinkFrequency, getColorList(resources)[currentColorPosition], colorSet)
    }

    private fun setMode(mode: LightMode) {
        // Returns early when the mode is unchanged and a button already shows as selected; on the
        // first call from initAdapter no button is selected yet, so the buttons still get set.
        if (currentMode != null && currentMode == mode &&
            (binding.lvFix.isSelected || binding.lvBlink.isSelected || binding.lvRandom.isSelected)) {
            return
        }
        binding.lvFix.isSelected = false
        binding.lvBlink.isSelected = false
        binding.lvRandom.isSelected = false
        when (mode) {
            LightMode.FIX -> {
                binding.lvFix.isSelected = true
                // INVISIBLE, unlike GONE, keeps the seek bar's space, so the layout does not shift
                // between modes.
                binding.lightingSeekBar.visibility = View.INVISIBLE
            }
            LightMode.BLINK -> {
                binding.lvBlink.isSelected = true
                binding.lightingSeekBar.visibility = View.VISIBLE
            }
            LightMode.RANDOM -> {
                binding.lvRandom.isSelected = true
                binding.lightingSeekBar.visibility = View.INVISIBLE
            }
        }
        currentMode = mode
    }

    companion object {
        /**
         * Shared by every instance and reset to these values whenever a view is constructed.
         */
        var currentColorPosition: Int = 0
        var blinkFrequency: Int = 50
        var currentMode: LightMode = LightMode.FIX
        var colorSet: MutableSet<Int> = mutableSetOf()
        fun getColorList(resources: Resources): MutableList<Int> {
            return resources.getIntArray(R.array.customize_lighting_effect).toMutableList()
        }
        fun getSelectedColor(resources: Resources): Int {
            return getColorList(resources)[currentColorPosition]
        }

        const val MAX_FRAME_PER_SECOND = 5
        const val RANDOM_COLOR_SIZE = 5
    }

    fun getCrossView(): View {
        return binding.crossView
    }

    fun getHomeView(): View {
        return binding.homeView
    }

    /**
     * Null until assigned; events before that are dropped, not queued.
     */
    var lightEventChangeListener: LightEventChangeListener? = null
    var onHomeClickListener: (() -> Unit)?  = null
}
