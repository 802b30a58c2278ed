/*
 * Builds a two-column grid holding one entry for each day from parentEvent.startDate up to, but
 * not including, parentEvent.endDate. Each entry starts at zero and is overwritten in place when
 * server counts arrive. The day list is built on a background thread, handed to the UI thread, and
 * the grid scrolls so today's cell is at the top. stepCountList feeds the adapter, while
 * stepCountMap indexes entries by date string. A Google Fit read, started by the sync view,
 * returns as a TodayStepCountEvent whose count is posted to the backend; both network replies
 * arrive in onSuccessResponse, told apart by tag.
 */
package com.zenleno.stepcount

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.zenleno.R
import com.zenleno.databinding.LayoutRunningRewardMainBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.StepCountRequest
import com.zenleno.network.wwhk.request.SyncStepRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.GetStepCountResponse
import com.zenleno.util.DateUtil
import com.zenleno.util.ThreadUtils
import com.zenleno.view.LoadingDialogInstance
import com.zenleno.view.RunningRewardDetailDialog
import com.zenleno.view.SimpleBottomSheetDialog_V2
import com.zenleno.view.recyclerview.GeneralMarginDecoration
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the step list for the range parentEvent.startDate to parentEvent.endDate and merges in server
 * counts and the Google Fit sync for today.
 */
class RunningRewardMainFragment : RunningRewardBaseFragment(), NetworkInterface<BaseAPIResponse, String> {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding's !! throws outside that window,
     * so it may only be read while the view exists.
     */
    private var _binding: LayoutRunningRewardMainBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var stepCountLayoutManager: GridLayoutManager

    /**
     * Returns 0 because the layout is inflated through view binding in onCreateView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(view: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRunningRewardMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adapter, grid and data load are all set up here, after the enter animation ends, rather than
     * in onCreateView.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        stepCountAdapter =
            RunningRewardMainAdapter(stepCountList, binding.rvRunRewardMain)
        stepCountAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as GetStepCountResponse.StepCount
            val date = DateUtil.parseBackendBirthdayDate(item.date)
            // only days up to now open the detail dialog
            if (!date.after(Date())) {
                val runningRewardDetailDialog =
                    RunningRewardDetailDialog(context, adapter.getItem(position) as GetStepCountResponse.StepCount)
                runningRewardDetailDialog.setOnDialogClickListener(object :
                    RunningRewardDetailDialog.OnDialogClickListener {
                    override fun onCancelClick(v: View) {
                        runningRewardDetailDialog.dismiss()
                    }
                })
                runningRewardDetailDialog.show()
            }
        }
        // Two columns, so list indexes 0 and 1 share the first row, 2 and 3 the second, and so on.
        stepCountLayoutManager = GridLayoutManager(context, 2)
        binding.rvRunRewardMain.apply {
            layoutManager = stepCountLayoutManager
            adapter = stepCountAdapter
            addItemDecoration(
                GeneralMarginDecoration(context, R.dimen.running_reward_lr,
                    R.dimen.running_reward_tb,
                    R.dimen.running_reward_lr, R.dimen.running_reward_tb))
            // if want stop recyclerview item animate
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Called after the adapter is attached, so the entries it adds show up once
        // notifyDataChanged runs.
        initData()
        binding.syncTodayView.setOnGenericClickListener {
            // sync step from Google Fit
            LoadingDialogInstance.getInstance().show()
            // The result comes back later through onTodayStepCountEvent, which is where the
            // loading dialog is dismissed.
            parentActivity.initGoogleFit()
        }

    }

    /**
     * Delivered by EventBus on the main thread. With RESULT_OK and a count, the count is kept in
     * steps so the TAG_SYNC_STEP reply can write it into today's cell; any other errCode only
     * closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTodayStepCountEvent(event: TodayStepCountEvent) {
        Log.d("event ", Gson().toJson(event))
        if (event.errCode == Activity.RESULT_OK) {
            // sync step to backend
            Log.d("tag", "stepcount" + event.todayStepCount)
            event.todayStepCount?.let {
                steps = it.toInt()
                postSyncStep(it)
                LoadingDialogInstance.getInstance().dismiss()
            }
        } else {
            LoadingDialogInstance.getInstance().dismiss()
        }
    }

    /**
     * The loop stops as soon as date is no longer before endDate, so endDate gets no entry: a
     * start one day before the end yields exactly one entry. Each entry goes into both newList and
     * stepCountMap under the same date string.
     */
    private fun initData() {
        AsyncTask.execute {
            val newList = mutableListOf<GetStepCountResponse.StepCount>()
            var date = DateUtil.parseBackendBirthdayDate(parentEvent.startDate)
            val endDate = DateUtil.parseBackendBirthdayDate(parentEvent.endDate)
            // Stays 0 when today is outside the range, so the scroll then targets the first cell.
            var selectPos = 0
            var index = 0
            while (date.before(endDate)) {
                Log.d("check date", DateUtil.formatBackendRequestDate(date))
                var localDateStr = DateUtil.formatBackendRequestDate(date)
                val stepCount = GetStepCountResponse.StepCount(localDateStr, 0, 0)
                newList.add(stepCount)
                stepCountMap[localDateStr] = stepCount
                if (DateUtils.isToday(date.time)) {
                    selectPos = index
                }
                date = DateUtil.addDays(date, 1)
                index++
            }
            // stepCountList is changed only on the UI thread, because the adapter reads it from
            // there.
            ThreadUtils.runOnUiThread {
                stepCountList.addAll(newList)
                notifyDataChanged()
                val smoothScroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(context) {
                        override fun getVerticalSnapPreference(): Int {
                            return LinearSmoothScroller.SNAP_TO_START
                        }
                    }
                // The scroll runs 500 ms after the data change; SNAP_TO_START brings the row
                // holding today's cell to the top.
                Handler().postDelayed({
                    smoothScroller.targetPosition = selectPos
                    stepCountLayoutManager.startSmoothScroll(smoothScroller)
                }, 500)
            }
            // Requests the whole range. Days missing from the reply keep their zero counts.
            getStepCountListFromServer()

        }

    }

    /**
     * Sets isInfo on the toolbar event before the base class posts it.
     */
    override fun postToolBarEvent(event: RunningRewardToolBarEvent) {
        event.isInfo = true
        super.postToolBarEvent(event)
    }

    /**
     * Sends the count as a string; the reply comes back tagged TAG_SYNC_STEP.
     */
    private fun postSyncStep(ss: Long) {
        val client: ZenleNoMemberClient = ZenleNoMemberClient(activity)
        val request = SyncStepRequest(ss.toString())
        client.syncTodayStep(this, request, "TAG_SYNC_STEP")
    }

    private fun getStepCountListFromServer() {
        val client: ZenleNoMemberClient = ZenleNoMemberClient(activity)

        val request = StepCountRequest(
                parentEvent.startDate,
                parentEvent.endDate,
                parentEvent.id
        )
        client.getStepCount(this, request, "TAG_GET_STEP_COUNT")
    }

    /**
     * Asks only for today and reuses the TAG_GET_STEP_COUNT tag, so the reply goes through the
     * same matching path and refreshes today's cell from the server.
     */
    private fun getTodayStepCountFromServer() {
        val client: ZenleNoMemberClient = ZenleNoMemberClient(activity)
        val request = StepCountRequest(
            DateUtil.formatBackendRequestDate(Calendar.getInstance().time),
            DateUtil.formatBackendDate(Calendar.getInstance().time),
            parentEvent.id
        )
        client.getStepCount(this, request, "TAG_GET_STEP_COUNT")
    }

    /**
     * Neither back nor an outside touch closes this dialog; only its submit button dismisses it.
     */
    private fun showSuccessDialog() {
        val successDialog =
            SimpleBottomSheetDialog_V2(
                context,
                R.string.step_count_sync_dialog,
                R.string.step_count_tandc_got_it
            )
        successDialog.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
            override fun onSubmitClick(v: View) {
                successDialog.dismiss()
            }


        })
        successDialog.setCancelable(false)
        successDialog.setCanceledOnTouchOutside(false)
        successDialog.show()
    }

    private fun notifyDataChanged(){
        stepCountAdapter.notifyDataSetChanged()
    }

    /**
     * Each day returned for TAG_GET_STEP_COUNT is compared with every list entry by date string. A
     * match copies stepCount and co2g into the list entry in place and points stepCountMap at the
     * returned object. A reply with two matching days causes two notifyItemChanged calls.
     */
    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        if ("TAG_GET_STEP_COUNT".equals(tag)) {
            if (item is GetStepCountResponse) {
                item.data?.forEach { stepCount ->
                    var key = stepCount.date
                    stepCountList.forEachIndexed { idx, listData ->
                        if (stepCount.date == listData.date) {
                            listData.stepCount = stepCount.stepCount
                            listData.co2g = stepCount.co2g
                            stepCountMap[key] = stepCount
                            stepCountAdapter.notifyItemChanged(idx)
                        }
                    }
                }
            }
        }
        // Scans the whole list for today's entry. If steps is still null, the count stays as it
        // was but the cell is refreshed anyway. The dialog and the follow-up fetch run even when
        // no entry is today.
        if ("TAG_SYNC_STEP".equals(tag)) {

            var idx = 0
            stepCountList.forEach { stepCount ->
                var date = DateUtil.parseBackendBirthdayDate(stepCount.date)
                if (DateUtils.isToday(date.time)) {
                    steps?.let {
                        stepCount.stepCount = it
                    }
                    stepCountMap[stepCount.date] = stepCount
                    stepCountAdapter.notifyItemChanged(idx)
                }
                idx++
            }
            showSuccessDialog()
            getTodayStepCountFromServer()
        }
    }

    /**
     * Failed replies change nothing on screen.
     */
    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
    }

    override fun onError(
        t: Throwable,
        tag: String,
        feedBack: NetworkFeedBack
    ) {

    }

    /**
     * Back finishes the whole parent activity instead of popping this fragment; returning true
     * consumes the press.
     */
    override fun onBackPressedSupport(): Boolean {
        parentActivity.finish()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The info toolbar action opens the terms screen on top of this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInfoEvent(event: ToolbarActionEvent) {
        if ("INFO_ACTION" == event.action) {
            start(RunningRewardTAndCFragment())
        }
    }


    /**
     * Null until a Google Fit result with a count arrives; written into today's cell when the sync
     * reply succeeds.
     */
    private var steps: Int? = null

    private val stepCountList: MutableList<GetStepCountResponse.StepCount> = mutableListOf()
    /**
     * Keyed by the date string from formatBackendRequestDate, the same format used as each entry's
     * date.
     */
    private val stepCountMap: HashMap<String, GetStepCountResponse.StepCount> = hashMapOf()

    private lateinit var stepCountAdapter: RunningRewardMainAdapter

}
