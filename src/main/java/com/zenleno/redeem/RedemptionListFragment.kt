/*
 * Shows a paged redemption history list with a two-tab gift/promotion filter, leaving the actual
 * request to subclasses through getRedeemHistory. View setup builds the tabs, then the adapter,
 * which loads the first page. Each successful page is appended to a list the fragment keeps, and
 * the createTime of a full page's last row becomes the cursor for the next request. Switching tabs
 * clears the list and cursor and fetches again. Responses tagged with another type are dropped.
 * Failures either open a block-user dialog or show a load-more failure or a no-network view.
 */
package com.zenleno.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.zenleno.R
import com.zenleno.RedemptionGiftType
import com.zenleno.databinding.LayoutRedeemBinding
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.network.ErrorCode
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.response.Redeem
import com.zenleno.network.wwhk.response.RedemptionHistoryResponse
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.CustomLoadMoreView
import org.greenrobot.eventbus.EventBus

abstract class RedemptionListFragment :
    Fragment(),
    NetworkInterface<RedemptionHistoryResponse, RedeemTag> {
    private var _binding: LayoutRedeemBinding? = null
    protected val binding get() = _binding!!
    /**
     * Outlives the view: onDestroyView drops the adapter but not this list, so rows are cleared
     * only by refreshList or a tab change.
     */
    private val redeemHistoryList: ArrayList<Redeem> = ArrayList()
    private var redeemPageAdapter: RedeemPageAdapter? = null
    private val filterTab: List<String> by lazy {
        arrayListOf(
            getString(R.string.redeem_history_tab_gift),
            getString(R.string.redeem_history_tab_promotion),
        )
    }
    private var giftType: RedemptionGiftType = RedemptionGiftType.Gift
    /**
     * Paging cursor: empty requests the first page; otherwise it holds the createTime of the last
     * row of the latest full page.
     */
    var latestDate: String = ""
    var enableSupportVisible = false

    companion object {
        // Shared across instances so the block-user dialog is shown only once at a time
        var isShowBlockUser = false

        const val pageSize: Int = 20
    }

    override fun onSuccessResponse(
        item: RedemptionHistoryResponse,
        tag: RedeemTag,
        feedBack: NetworkFeedBack,
    ) {
        // Responses that arrive before initAdapter has created the adapter, or for a tab that is
        // no longer selected, are dropped, rows included.
        if (redeemPageAdapter != null && tag.type == giftType) {
            item.data?.also { data ->
                redeemHistoryList.addAll(data)
                // A full page means more may follow. For example, 20 rows set latestDate to
                // data[19].createTime, while 7 rows end load-more. If data is null, neither branch
                // runs and only the list is refreshed.
                if (data.size == pageSize) {
                    redeemPageAdapter?.loadMoreComplete()
                    latestDate = data[pageSize - 1].createTime!!
                } else {
                    redeemPageAdapter?.loadMoreComplete()
                    redeemPageAdapter?.loadMoreEnd()
                }
            }
            enableSupportVisible = true
            notifyDataChanged()
        }
    }

    private fun notifyDataChanged() {
        redeemPageAdapter?.showEmptyView(R.layout.layout_empty_redeem_history)
        redeemPageAdapter?.notifyDataSetChanged()
    }

    override fun onFailureResponse(
        item: RedemptionHistoryResponse,
        tag: RedeemTag,
        feedBack: NetworkFeedBack,
    ) {
        // Only failures carrying the history request tag are handled; any other tag is ignored.
        if (tag.tag == "TAG_REDEEM_HISTORY") {
            // The shared flag stops a second dialog from opening while one is showing, and both
            // dialog callbacks reset it. A block error that arrives while the dialog is up does
            // nothing, because the else branch excludes that code.
            if (item.errcode != null && item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT && !isShowBlockUser) {
                isShowBlockUser = true
                context?.apply {
                    showBlockUserDialog(this, item.errmsg, null, {
                        isShowBlockUser = false
                    }, {
                        isShowBlockUser = false
                    })
                }
            } else if (item.errcode != ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                onError(Throwable(item.errmsg), tag, feedBack)
            }
        }
    }

    override fun onError(
        t: Throwable,
        tag: RedeemTag,
        feedBack: NetworkFeedBack,
    ) {
        // If rows are already shown, the failure appears as a failed load-more footer; if the list
        // is empty, the whole list becomes the no-network view.
        if (redeemHistoryList.size > 0) {
            redeemPageAdapter?.loadMoreFail()
        } else {
            redeemPageAdapter?.showNoNetworkView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutRedeemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are added before their listener is attached, so filling them does not call
        // onTabChanged. The first fetch comes from clearAndRefreshList at the end of initAdapter.
        initTab()
        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Nulling the adapter makes late responses fail the null check in onSuccessResponse and
        // skip the destroyed view.
        redeemPageAdapter = null
    }

    override fun onResume() {
        super.onResume()
    }

    fun initAdapter() {
        redeemPageAdapter = RedeemPageAdapter(redeemHistoryList, binding.redeemHistoryRecyclerView)
        binding.redeemHistoryRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = redeemPageAdapter
        }
        redeemPageAdapter?.apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as Redeem
                EventBus.getDefault().post(RedeemItemEvent(item))
            }
            setOnLoadMoreListener(
                object : BaseQuickAdapter.RequestLoadMoreListener {
                    override fun onLoadMoreRequested() {
                        binding.redeemHistoryRecyclerView.post {
                            // latestDate and giftType are read when the posted block runs, so the
                            // request uses the cursor and tab current at that moment.
                            getRedeemHistory(latestDate, pageSize, giftType)
                        }
                    }
                },
                binding.redeemHistoryRecyclerView,
            )
            setLoadMoreView(CustomLoadMoreView())
            setOnNetWorkRetryListener(object : BaseRecyclerAdapter.OnNetWorkRetryListener {
                override fun onRetry() {
                    // The loading view appears only when nothing is listed; otherwise the retry
                    // keeps the rows and resumes from latestDate.
                    if (redeemHistoryList.isEmpty()) {
                        redeemPageAdapter?.showLoadingView()
                    }
                    getRedeemHistory(latestDate, pageSize, giftType)
                }
            })
            setEnableLoadMore(true)
        }
        clearAndRefreshList()
    }

    open fun clearAndRefreshList() {
        // Clearing the cursor makes refreshList request the first page.
        latestDate = ""
        refreshList()
    }

    /**
     * When called directly with a non-empty latestDate, this clears the rows but fetches from the
     * cursor, so earlier pages are not requested again.
     */
    open fun refreshList() {
        redeemPageAdapter?.showLoadingView()
        redeemHistoryList.clear()
        redeemPageAdapter?.notifyDataSetChanged()
        getRedeemHistory(latestDate, pageSize, giftType)
    }

    private fun initTab() {
        binding.tabFilter.removeAllTabs()
        filterTab.forEach {
            binding.tabFilter.addTab(binding.tabFilter.newTab().setText(it))
        }

        binding.tabFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also { onTabChanged(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun onTabChanged(index: Int) {
        // Indices follow the filterTab order. Any other index keeps the current giftType but still
        // clears the list and fetches again.
        when (index) {
            0 -> {
                giftType = RedemptionGiftType.Gift
            }

            1 -> {
                giftType = RedemptionGiftType.Promotion
            }
        }

        redeemHistoryList.clear()
        latestDate = ""
        redeemPageAdapter?.apply {
            isUseEmpty(false)
            showLoadingView()
            notifyDataSetChanged()
        }
        getRedeemHistory(latestDate, pageSize, giftType)
    }

    fun refreshInfo() {
    }

    /**
     * Implementations must report back to this fragment with a RedeemTag whose type matches
     * giftType, or successes are dropped; failures are handled only for the tag
     * "TAG_REDEEM_HISTORY".
     */
    abstract fun getRedeemHistory(latestDate: String, pageSize: Int, type: RedemptionGiftType)
}
