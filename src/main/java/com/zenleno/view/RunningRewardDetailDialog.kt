/*
 * Shows a bottom-sheet dialog for one day's step record, with its date, step count, carbon
 * reduction and whether the step target was met. onCreateView inflates the binding and passes null
 * to showAnim and dismissAnim. setUiBeforShow then fills the views, so it must run after
 * onCreateView. The record's date picks one of three branches: today, a past day or a future day.
 * Within the first two, the step count against the target picks the image and the remaining-steps
 * text, and one of notYetSuccess, failure or success sets the status title and colours.
 */
package com.zenleno.view

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutRunningRewardDetailBinding
import com.zenleno.network.wwhk.response.GetStepCountResponse
import com.zenleno.util.DateUtil
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * stepCount supplies the date string, the step total and the co2g value that setUiBeforShow
 * displays.
 */
class RunningRewardDetailDialog(context: Context?, val stepCount: GetStepCountResponse.StepCount) :
    BottomBaseDialog<RunningRewardDetailDialog>(context) {

    /**
     * The listener is optional, so a cancel tap does nothing when it is null.
     */
    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }
    /**
     * This is assigned only in onCreateView, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutRunningRewardDetailBinding

    override fun setUiBeforShow() {
        val date = DateUtil.parseBackendBirthdayDate(stepCount.date)
        val step = stepCount.stepCount
        val reduce = stepCount.co2g
        // The !! makes the dialog throw NullPointerException if Memory.InitLoading.event has not
        // been loaded before it is shown.
        val targetStep = Memory.InitLoading.event!!.targetStepCount

        binding.weekdayView.setTextWithString(DateUtil.format(date, mContext.getString(R.string.step_count_weekday_detail_format)))
        binding.dayStepView.setTextWithString(formatStep(stepCount.stepCount))

        // Today is checked first because a parsed date for today can also be before the current
        // instant. Without this order, today would fall into the past-day branch and be judged
        // final.
        if (DateUtils.isToday(date.time)) {
            // Today: target may still be reached
            binding.dayView.setTextWithString(DateUtil.format(date, mContext.getString(R.string.step_count_day_format)))
            binding.achieveView.visibility = View.VISIBLE
            // A step count of 0 and a count below target differ only in the image. Both show the
            // shortfall, so with a target of 8000 and 3000 steps the remaining text gets "5,000".
            if (step == 0) {
                binding.stepCountImageView.setImageResource(R.drawable.step_blank)
                binding.remainStepView.setTextById(
                    R.string.step_count_error_own_today_step_format,
                    formatStep(targetStep - stepCount.stepCount)
                )
                binding.reduceCarbonView.setTextById(R.string.step_count_reduced_carbon_emission_format, reduce.toInt())
                notYetSuccess()
                binding.remainStepView.visibility = View.VISIBLE
            } else if (step < targetStep) {
                binding.stepCountImageView.setImageResource(R.drawable.step_half)
                binding.remainStepView.setTextById(
                    R.string.step_count_error_own_today_step_format,
                    formatStep(targetStep - stepCount.stepCount)
                )
                binding.reduceCarbonView.setTextById(R.string.step_count_reduced_carbon_emission_format, reduce.toInt())
                notYetSuccess()
                binding.remainStepView.visibility = View.VISIBLE
            } else {
                binding.stepCountImageView.setImageResource(R.drawable.step_full)
                binding.reduceCarbonView.setTextById(R.string.step_count_reduced_carbon_emission_format, reduce.toInt())
                binding.remainStepView.visibility = View.INVISIBLE
                success()
            }
            binding.todayStepTitle.setTextById(R.string.step_count_success_today_step)
            binding.todayView.visibility = View.VISIBLE
        } else if (date.before(Date())) {
            // Past day: result is final
            binding.dayView.setTextWithString(DateUtil.format(date, mContext.getString(R.string.step_count_day_format)))
            binding.achieveView.visibility = View.VISIBLE
            // A past day that falls short of the target uses the plain shortfall format instead of
            // the today format and is marked as a failure.
            if (step < targetStep) {
                binding.stepCountImageView.setImageResource(R.drawable.step_blank)
                binding.remainStepView.visibility = View.VISIBLE
                binding.reduceCarbonView.setTextById(R.string.step_count_reduced_carbon_emission_format, reduce.toInt())
                binding.remainStepView.setTextById(
                    R.string.step_count_error_own_step_format,
                    formatStep(targetStep - stepCount.stepCount)
                )
                failure()
            } else {
                binding.stepCountImageView.setImageResource(R.drawable.step_full)
                binding.reduceCarbonView.setTextById(R.string.step_count_reduced_carbon_emission_format, reduce.toInt())
                binding.remainStepView.visibility = View.INVISIBLE
                success()
            }
            binding.todayStepTitle.setTextById(R.string.step_count_success_step)
            binding.todayView.visibility = View.GONE
        } else {
            // Future day: nothing to show yet
            binding.dayView.setTextWithString(DateUtil.format(date, mContext.getString(R.string.step_count_day_format)))
            // A future day calls no status helper, so the title, the colours and the carbon text
            // keep whatever the layout defines.
            binding.achieveView.visibility = View.INVISIBLE
            binding.stepCountImageView.setImageResource(R.drawable.step_blank)
            binding.todayView.visibility = View.GONE
            binding.remainStepView.visibility = View.INVISIBLE
        }

        // The cancel button only forwards the tap and does not call dismiss here. Closing the
        // dialog is left to the listener.
        binding.cancelImageView.setOnClickListener {
            onDialogClickListener?.onCancelClick(it)
        }
    }

    /**
     * Locale.US always groups digits with commas whatever the device locale is, so 12345 becomes
     * "12,345".
     */
    private fun formatStep(step: Int): String = NumberFormat.getNumberInstance(Locale.US).format(step)

    /**
     * This uses the same grey styling as failure but a different title, so an unfinished today
     * reads as pending rather than failed.
     */
    private fun notYetSuccess() {
        binding.achieveView.setTextById(R.string.step_count_not_yet_title)
        binding.achieveView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.dayStepView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.reduceCarbonView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.dayStepCountView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.reduceCarbonCountView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
    }

    /**
     * Only the title turns the alert colour, and every other value view stays grey.
     */
    private fun failure() {
        binding.achieveView.setTextById(R.string.step_count_error_title)
        binding.achieveView.setTextColor(ContextCompat.getColor(context, R.color.alert))
        binding.dayStepView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.reduceCarbonView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.dayStepCountView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
        binding.reduceCarbonCountView.setTextColor(ContextCompat.getColor(context, R.color.lite_grey))
    }

    /**
     * The status title and all four value views turn green together.
     */
    private fun success() {
        binding.achieveView.setTextById(R.string.step_count_success_title)
        binding.achieveView.setTextColor(ContextCompat.getColor(context, R.color.green))
        binding.dayStepView.setTextColor(ContextCompat.getColor(context, R.color.green))
        binding.reduceCarbonView.setTextColor(ContextCompat.getColor(context, R.color.green))
        binding.dayStepCountView.setTextColor(ContextCompat.getColor(context, R.color.green))
        binding.reduceCarbonCountView.setTextColor(ContextCompat.getColor(context, R.color.green))
    }

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)

        binding = LayoutRunningRewardDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    interface OnDialogClickListener {
        fun onCancelClick(v: View)
    }
}
