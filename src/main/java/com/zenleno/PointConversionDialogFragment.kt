/*
 * Lets the user move points between reward and green balances in whole conversion units using a
 * SeekBar. initSeekBar divides each balance by its rate from Memory.setting to get units. The
 * bar's maximum is the total number of units, and its position is the number of units held as
 * reward points. Each progress change works out signed point changes and updated balances for
 * display. Convert hands those changes to the listener. setUiBeforShow wires the controls and then
 * calls initSeekBar, so the listener and fields are ready before the bar is configured.
 */
package com.zenleno

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutPointConversionBinding
import com.zenleno.extension.formatValueWithSign
import com.zenleno.extension.toGone
import com.zenleno.extension.toVisible

class PointConversionDialogFragment(
    private val activity: Activity,
    private val rewardPoint: Int,
    private val greenPoint: Int
) : BottomBaseDialog<PointConversionDialogFragment>(activity) {

    private lateinit var binding: LayoutPointConversionBinding

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

    /**
     * Whole units each balance holds at the start; they stay 0 if Memory.setting is null.
     */
    private var rewardPointUnit = 0
    private var greenPointUnit = 0

    /**
     * Points per unit for each type, copied from the settings.
     */
    private var rewardPointRatio = 0
    private var greenPointRatio = 0

    /**
     * Always rewardPointUnit + greenPointUnit, and used as the SeekBar maximum.
     */
    private var totalUnit = 0;

    /**
     * Latest signed point changes, set only by onProgressChanged and read by the convert click.
     */
    private var rewardPointValueDiff = 0;
    private var greenPointValueDiff = 0;

    override fun onCreateView(): View? {
        showAnim(null)
        dismissAnim(null)

        binding = LayoutPointConversionBinding.inflate(layoutInflater, null, false)

        return binding?.root
    }

    override fun setUiBeforShow() {
        binding.tvRewardPointValue?.text = rewardPoint.toString()
        binding.tvGreenPointValue?.text = greenPoint.toString()

        binding.tvConvertRatio.text = activity.getString(
            R.string.point_conversion_ratio,
            Memory.setting?.mobileapisettings_rewardpointrate,
            Memory.setting?.mobileapisettings_greenpointrate)

        binding.ivClose?.setOnClickListener {
            dismissWithAnim()
        }

        binding.ivLeftArrow.setOnClickListener {
            // Each arrow moves one unit. SeekBar clamps the value to 0..max, and the resulting
            // progress change runs through the same listener as dragging.
            binding.viewConversionBar?.let { it.progress = it.progress - 1 }
        }
        binding.ivRightArrow.setOnClickListener {
            binding.viewConversionBar?.let { it.progress = it.progress + 1 }
        }

        binding.viewConvert.setOnGenericClickListener {
            // The unit changes are always equal and opposite, so one diff is positive exactly when
            // the bar is away from its starting position.
            if (rewardPointValueDiff > 0 || greenPointValueDiff > 0)
                onDialogClickListener?.onConvertClick(rewardPointValueDiff, greenPointValueDiff)
        }

        initSeekBar()
    }

    private fun initSeekBar() {
        Memory.setting?.let {
            rewardPointRatio = it.mobileapisettings_rewardpointrate
            // Integer division drops any remainder. For example, 250 points at a rate of 100 gives
            // 2 units.
            rewardPointUnit = rewardPoint / rewardPointRatio
        }

        Memory.setting?.let {
            greenPointRatio = it.mobileapisettings_greenpointrate
            greenPointUnit = greenPoint / greenPointRatio
        }

        totalUnit = rewardPointUnit + greenPointUnit

        // Progress is the number of units held as reward points; the rest are green points
        binding.viewConversionBar?.apply {
            // max is set before progress so the starting value is not clamped to the bar's
            // previous maximum. The listener is attached afterwards, so this initial position
            // triggers no recompute.
            max = totalUnit
            progress = rewardPointUnit

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    this@PointConversionDialogFragment.onProgressChanged(progress)
                }
            })
        }
    }

    private fun onProgressChanged(progress: Int) {
        // Example: points 250 and 300 at rates 100 and 50 give rU=2, gU=6 and total=8. Progress 5
        // gives unit changes +3 and (8-5)-6=-3, which are point changes +300 and -150.
        val rewardPointUnitDiff = progress - rewardPointUnit
        val greenPointUnitDiff = (totalUnit - progress) - greenPointUnit

        rewardPointValueDiff = rewardPointUnitDiff * rewardPointRatio
        greenPointValueDiff = greenPointUnitDiff * greenPointRatio

        // In that example the balances show 550 and 150, and any remainder left over from the unit
        // division stays in place.
        binding.tvRewardPointValue?.text = (rewardPoint + rewardPointValueDiff).toString()
        binding.tvGreenPointValue?.text = (greenPoint + greenPointValueDiff).toString()

        // Both unit changes are zero only at the starting position. There the change labels are
        // hidden and convert is disabled.
        if (rewardPointUnitDiff != 0 && greenPointUnitDiff != 0) {
            updateChangesVisibility(true)

            binding.viewConvert?.setClickEnabled(true)

            binding.tvRewardPointChanges?.text = formatValueWithSign(rewardPointValueDiff)
            binding.tvGreenPointChanges?.text = formatValueWithSign(greenPointValueDiff)
        } else {
            updateChangesVisibility(false)

            binding.viewConvert?.setClickEnabled(false)
        }
    }

    private fun updateChangesVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.tvRewardPointChanges?.toVisible()
            binding.tvGreenPointChanges?.toVisible()
        } else {
            binding.tvRewardPointChanges?.toGone()
            binding.tvGreenPointChanges?.toGone()
        }
    }

    interface OnDialogClickListener {
        /**
         * Receives point changes with opposite signs, e.g. +300 and -150.
         */
        fun onConvertClick(rewardPointValueDiff: Int, greenPointValueDiff: Int)
    }
}
