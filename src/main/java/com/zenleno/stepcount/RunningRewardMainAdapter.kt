/*
 * Fills one list row per day of step-count data, choosing the image, label, colour and ripple from
 * how the day relates to now and to a target. Each row's count is compared with the target step
 * count held in Memory.InitLoading.event. Rows fall into three cases: today, an earlier day, or a
 * later day. Every case sets the same views, so a recycled row keeps nothing from the item it
 * showed before.
 */
package com.zenleno.stepcount

import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.network.wwhk.response.GetStepCountResponse
import com.zenleno.util.DateUtil
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.TextView
import java.util.Date

/**
 * Rows use the list_item_running_reward layout, and convert skips any null item in the list.
 */
class RunningRewardMainAdapter(data: MutableList<GetStepCountResponse.StepCount>?, rv: RecyclerView) : BaseRecyclerAdapter<GetStepCountResponse.StepCount?, BaseViewHolder>(R.layout.list_item_running_reward, data, rv) {
    override fun convert(helper: BaseViewHolder?, item: GetStepCountResponse.StepCount?) {
        if (item == null) return
        val date = DateUtil.parseBackendBirthdayDate(item.date)

        val stepCount = item.stepCount
        // The target may be null. It is forced with !! only when today has a nonzero count or the
        // day is in the past, so a missing event throws there. Today with zero steps and future
        // days never read it.
        val targetStepCount = Memory.InitLoading.event?.targetStepCount
        helper?.getView<TextView>(R.id.weekday_view)?.setTextWithString(
            DateUtil.format(
                date,
                mContext.getString(R.string.step_count_weekday_format)
            )
        )
        if (DateUtils.isToday(date.time)) {
            helper?.getView<TextView>(R.id.day_view)?.setTextById(R.string.step_count_today)
            helper?.getView<TextView>(R.id.achieve_view)?.visibility = View.VISIBLE
            // Today not yet
            if (stepCount == 0) {
                helper?.setImageResource(R.id.step_count_image_view, R.drawable.step_blank)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextById(R.string.step_count_not_yet_title)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextColor(ContextCompat.getColor(mContext, R.color.lite_grey))
            } else if (stepCount < targetStepCount!!){
                helper?.setImageResource(R.id.step_count_image_view, R.drawable.step_half)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextById(R.string.step_count_not_yet_title)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextColor(ContextCompat.getColor(mContext, R.color.lite_grey))
            } else {
                helper?.setImageResource(R.id.step_count_image_view, R.drawable.step_full)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextById(R.string.step_count_success_title)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextColor(ContextCompat.getColor(mContext, R.color.green))
            }
            helper?.getView<FrameLayout>(R.id.rr_main_bg)?.foreground = ContextCompat.getDrawable(mContext, R.drawable.ripple_button_9dp)
        } else if (date.before(Date())) {
            helper?.getView<TextView>(R.id.day_view)?.setTextWithString(
                DateUtil.format(
                    date,
                    mContext.getString(R.string.step_count_day_format)
                )
            )
            helper?.getView<TextView>(R.id.achieve_view)?.visibility = View.VISIBLE
            // A past day has no half state. For example, 7999 of 8000 shows the blank image with
            // the error title in the alert colour.
            if (stepCount < targetStepCount!!) {
                helper?.setImageResource(R.id.step_count_image_view, R.drawable.step_blank)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextById(R.string.step_count_error_title)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextColor(ContextCompat.getColor(mContext, R.color.alert))
            } else {
                helper?.setImageResource(R.id.step_count_image_view, R.drawable.step_full)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextById(R.string.step_count_success_title)
                helper?.getView<TextView>(R.id.achieve_view)?.setTextColor(ContextCompat.getColor(mContext, R.color.green))
            }
            helper?.getView<FrameLayout>(R.id.rr_main_bg)?.foreground = ContextCompat.getDrawable(mContext, R.drawable.ripple_button_9dp)
        } else {
            helper?.getView<TextView>(R.id.day_view)?.setTextWithString(
                DateUtil.format(
                    date,
                    mContext.getString(R.string.step_count_day_format)
                )
            )
            // Future rows hide the achievement label and clear the ripple. Other branches set
            // both, so resetting them here stops a recycled row from showing stale state.
            helper?.getView<TextView>(R.id.achieve_view)?.visibility = View.GONE
            helper?.setImageResource(R.id.step_count_image_view, R.drawable.step_blank)
            helper?.getView<FrameLayout>(R.id.rr_main_bg)?.foreground = null
        }
    }
}
