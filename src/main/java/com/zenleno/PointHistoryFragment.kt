/*
 * Shows the user's point records in a list, grouped under date headers with the newest date first.
 * When the enter animation ends, it builds the RecyclerView and adapter, shows a loading view and
 * requests the records with this fragment as the callback. A success response is grouped by date
 * on a background thread, then swapped into the list the adapter shares and refreshed on the UI
 * thread. Errors and failure responses show the no-network view, whose retry shows loading again
 * and repeats the request.
 */
package com.zenleno

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutPointHistoryBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.qqhk.request.PointRecordRequest
import com.zenleno.network.qqhk.response.PointRecordResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.util.DateUtil
import com.zenleno.util.ThreadUtils
import com.zenleno.view.BaseSectionRecyclerAdapter
import java.util.ArrayList
import java.util.TreeMap
import kotlin.comparisons.reverseOrder

/**
 * @描述: 积分记录页uI
 */
class PointHistoryFragment : BackBaseFragment(), NetworkInterface<BaseAPIResponse, String> {

    private var _binding: LayoutPointHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding: LayoutPointHistoryBinding get() = _binding!!
    private var pointHistoryAdapter: PointHistoryAdapter? = null
    /**
     * The adapter holds this same list instance, so rows change only when it is refilled here on
     * the UI thread and notifyDataChanged runs.
     */
    private val pointHistoryList = ArrayList<PointHistorySection>()

    override fun getLayoutId(): Int {
        return R.layout.layout_point_history
    }

    override fun initView(view: View) {
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Setup waits until the animation has ended, so the list is built and the request is sent
        // only after the fragment has fully entered.
        onPointHistoryRecyclerView()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutPointHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {

        // This tag must match the one that getPointHistory passes with the request.
        if (tag == "TAG_POINT_RECORDS") {
            if (item is PointRecordResponse) {
                AsyncTask.execute {
                    // Rows are built into a local list and swapped into the shared list on the UI
                    // thread, so a retry or a repeated response replaces rows instead of appending.
                    val sections = ArrayList<PointHistorySection>()
                    val records = item.records
                    // Records grouped by their formatted creation date
                    val hashMap = TreeMap<String, ArrayList<PointRecordResponse.PointRecord>>()
                    records?.forEach {
                        // Records that share a date keep the order in which the response listed
                        // them.
                        val list = hashMap[DateUtil.formatProfileHistoryDate(DateUtil.parseQQHKDate(it.createTime))]
                            ?: arrayListOf<PointRecordResponse.PointRecord>()
                        list.add(it)
                        hashMap[DateUtil.formatProfileHistoryDate(
                            DateUtil.parseQQHKDate(
                                it.createTime
                            )
                        )] = list
                    }

                    // A reversed copy puts keys in descending order, and each key adds a header
                    // row followed by its records. For example, keys A and B with A < B give
                    // header B, B's records, header A, then A's records.
                    hashMap.toSortedMap(reverseOrder()).keys.forEach {
                        sections.add(PointHistorySection(true, it))
                        hashMap[it]?.forEach { value ->
                            sections.add(PointHistorySection(value))
                        }
                    }

                    ThreadUtils.runOnUiThread {
                        pointHistoryList.clear()
                        pointHistoryList.addAll(sections)
                        notifyDataChanged()
                    }
                }

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onError(
        t: Throwable,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Any thrown error, whatever its tag, replaces the list with the no-network view that
        // offers a retry.
        pointHistoryAdapter?.showNoNetworkView()
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        pointHistoryAdapter?.showNoNetworkView()
    }

    private fun onPointHistoryRecyclerView() {
        binding.pointHistoryRv.run {
            this.layoutManager = LinearLayoutManager(this@PointHistoryFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        pointHistoryAdapter = PointHistoryAdapter(
            R.layout.list_item_point_history,
            R.layout.list_item_point_history_header,
            pointHistoryList,
            binding.pointHistoryRv
        )
        // The loading view is set before the adapter is attached, so the list never shows as empty
        // while the first request is pending.
        pointHistoryAdapter?.showLoadingView()
        binding.pointHistoryRv.adapter = pointHistoryAdapter
        pointHistoryAdapter?.setOnNetWorkRetryListener(object :
            BaseSectionRecyclerAdapter.OnNetWorkRetryListener {
            override fun onRetry() {
                pointHistoryAdapter?.showLoadingView()
                getPointHistory()
            }
        })
        getPointHistory()
    }

    private fun getPointHistory() {
        // A new client is created for each request. Its reply comes back through the callbacks
        // above with the given tag.
        QQMemberClient(requireActivity()).getPointRecord(
            this,
            PointRecordRequest(),
            "TAG_POINT_RECORDS"
        )
    }

    /**
     * 刷新数据
     */
    private fun notifyDataChanged() {
        // With no records, the empty view is shown, and notifyDataSetChanged still runs after it.
        if (pointHistoryList.isEmpty()) {
            pointHistoryAdapter!!.showEmptyView(R.layout.list_item_gift_listing_end)
        }
        pointHistoryAdapter!!.notifyDataSetChanged()
    }

    companion object {
    }
}
