package com.zenleno.redeem

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zenleno.R
import com.zenleno.RedeemHistoryEvent
import com.zenleno.RedemptionDetailFragment
import com.zenleno.ToolBarEvent
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutRedeemHistoryBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * "My gifts": the member's redeemed coupons, paged in redeem_view_pager. The toolbar's tab strip
 * belongs to NavigationActivity, so this screen asks for it through a ToolBarEvent with
 * isRedeemHistoryTag and hands it the pager through a RedeemHistoryEvent. A tapped row arrives as
 * a RedeemItemEvent and opens the coupon.
 */
class RedemptionHistoryFragment : BackBaseFragment() {
    private var _binding: LayoutRedeemHistoryBinding? = null
    private val binding get() = _binding!!

    /**
     * Pages in pager order; TAB_TITLES holds their tab labels at the same indexes.
     */
    private val pageCount get() = TAB_TITLES.size

    /**
     * Set when a coupon is opened, so the lists reload on the way back and show its new state.
     */
    private var isDetailOpened = false

    companion object {
        private val TAB_TITLES = intArrayOf(R.string.redeem_history_tab_valid)
    }

    override fun getLayoutId(): Int = R.layout.layout_redeem_history

    override fun initView(view: View) {
        _binding = LayoutRedeemHistoryBinding.bind(view)
        binding.redeemViewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment = RedemptionValidFragment()

            override fun getCount(): Int = pageCount
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun furtherEvent(event: ToolBarEvent): ToolBarEvent {
        event.isTransparentBackground = event.isTransparentBackground ?: false
        event.isRedeemHistoryTag = true
        if (!titleUpdated) {
            event.titleId = R.string.redeem_history_title
        }
        return event
    }

    /**
     * The toolbar event goes out in super first, then the pager, so the tab strip is visible when
     * its tabs are built.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        _binding ?: return
        val historyEvent = RedeemHistoryEvent()
        historyEvent.viewPager = binding.redeemViewPager
        historyEvent.tabArray = TAB_TITLES
        EventBus.getDefault().post(historyEvent)

        if (isDetailOpened) {
            isDetailOpened = false
            childFragmentManager.fragments
                .filterIsInstance<RedemptionListFragment>()
                .filter { it.view != null }
                .forEach { it.clearAndRefreshList() }
        }
    }

    /**
     * Another instance may sit hidden in a second tab, so only the visible one opens the coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedeemItemEvent(event: RedeemItemEvent) {
        if (!isSupportVisible) return
        isDetailOpened = true
        start(
            RedemptionDetailFragment.newInstance(
                event.redeem,
                newTitleInstance(R.string.redeem_history_title, RedemptionDetailFragment())
            )
        )
    }
}
