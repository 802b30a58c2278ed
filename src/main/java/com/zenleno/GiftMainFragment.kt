/*
 * Shows the gift categories in a two-column grid and sends each tap either to a category listing
 * page or, for external categories, to a web page that needs a token first. onCreateView posts
 * initView, which passes any detail or category event from the arguments to the same handlers that
 * the event bus calls, so those pages open at once. The grid and the first category request only
 * start when the enter animation ends. Both network replies come back through this fragment's
 * callbacks and are routed by their tag strings. giftCategoryList is shared with the adapter and
 * with Memory.categoryList, and hutchgoWebModel carries a tapped external category until its token
 * arrives.
 */
package com.zenleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zenleno.base.MenuBaseFragment
import com.zenleno.databinding.LayoutGiftMainBinding
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.extension.showConntionErrorDialog
import com.zenleno.model.HutchgoWebModel
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.CategoryListResponse
import com.zenleno.network.wwhk.response.GetHutchgoTokenResponse
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.DialogState
import com.zenleno.view.recyclerview.GeneralMarginDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 礼品页面fragment
 */
class GiftMainFragment : MenuBaseFragment(), NetworkInterface<BaseAPIResponse, String> {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so any code that touches binding must run while the view exists.
     */
    private var _binding: LayoutGiftMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until onGridRecyclerView runs after the enter animation, so the ?. calls in
     * refresh and error paths do nothing before then.
     */
    private var giftCategoryAdapter: GiftMainAdapter? = null
    /**
     * Filled by redirectToHutchgoUrl on each external tap, overwriting any earlier one, and read
     * when the token reply arrives to add the token and open the web page.
     */
    private var hutchgoWebModel: HutchgoWebModel? = null

    /**
     * The same list object is given to the adapter and assigned to Memory.categoryList, so
     * clearing or refilling it in place changes what the grid shows and what other pages read from
     * Memory.
     */
    private val giftCategoryList = mutableListOf<CategoryListResponse.Category>()

    companion object {
        const val REQUEST_GIFT_CATEGORY = "REQUEST_GIFT_CATEGORY"

        // Each factory stores one parcelable under its own key, and initView checks both keys.
        fun newInstance(category: GiftCategoryEvent): GiftMainFragment {
            val bundle = Bundle()
            bundle.putParcelable(REQUEST_GIFT_CATEGORY, category)
            val fragment = GiftMainFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val REQUEST_GIFT_DETAIL = "REQUEST_GIFT_DETAIL"
        fun newInstance(event: GiftDetailEvent): GiftMainFragment {
            val bundle = Bundle()
            bundle.putParcelable(REQUEST_GIFT_DETAIL, event)
            val fragment = GiftMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_gift_main

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutGiftMainBinding.inflate(inflater, container, false)
        val root = binding.root
        // Posted, so a page started from initView is added once this one has its view.
        root.post { initView(root) }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView(view: View) {
        // If both keys were present, the detail page would be started before the listing page,
        // since the detail check runs first.
        if (arguments?.getParcelable<GiftDetailEvent>(REQUEST_GIFT_DETAIL) != null) {
            giftDetailEvent(arguments?.getParcelable<GiftDetailEvent>(REQUEST_GIFT_DETAIL)!!)
        }
        if (arguments?.getParcelable<GiftCategoryEvent>(REQUEST_GIFT_CATEGORY) != null) {
            giftCategoryEvent(arguments?.getParcelable<GiftCategoryEvent>(REQUEST_GIFT_CATEGORY)!!)
        }
    }

    /**
     * 每次切换页面 会走此方法
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
    }


    /**
     * Runs from onEnterAnimationEnd and adds a new margin decoration every time it is called.
     */
    private fun onGridRecyclerView() {
        binding.giftRecyclerView.addItemDecoration(
            GeneralMarginDecoration(
                context,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin_half
            )
        )
        binding.giftRecyclerView.setHasFixedSize(true)

        val layoutManager = GridLayoutManager(context, 2)
        binding.giftRecyclerView.layoutManager = layoutManager

        giftCategoryAdapter = GiftMainAdapter(giftCategoryList, binding.giftRecyclerView)
        // Any cateType other than 2 opens the listing page titled with the category name, e.g. 1
        // or 3 both reach GiftListingFragment, while 2 starts the token request for the external
        // page.
        giftCategoryAdapter!!.setOnItemClickListener { adapter, _, position ->
            // cateType 1:data 2:external
            when((adapter.getItem(position) as CategoryListResponse.Category).cateType){
                1->{
                    (adapter.getItem(position) as CategoryListResponse.Category).apply {
                        start(
                            GiftListingFragment.newInstance(this, newTitleInstance(this.name.toString(), GiftListingFragment()))
                        )
                    }
                }
                2->{
                    // Null name, login URL or link are passed on as empty strings.
                    redirectToHutchgoUrl(
                        (adapter.getItem(position) as CategoryListResponse.Category).name?: "",
                        (adapter.getItem(position) as CategoryListResponse.Category).hutchgoLoginUrl?: "",
                        (adapter.getItem(position) as CategoryListResponse.Category).cateLink?: ""
                    )
                }
                else->{
                    (adapter.getItem(position) as CategoryListResponse.Category).apply {
                        start(
                            GiftListingFragment.newInstance(this, newTitleInstance(this.name.toString(), GiftListingFragment()))
                        )
                    }
                }
            }
        }
        binding.giftRecyclerView.adapter = giftCategoryAdapter
        // The retry on the no-network view runs the same full reset as a language change or a tab
        // reselect.
        giftCategoryAdapter?.setOnNetWorkRetryListener(object :
            BaseRecyclerAdapter.OnNetWorkRetryListener {
            override fun onRetry() {
                refreshCategoryList()
            }

        })
        // Loading is shown before the request so the grid is not blank while it waits for
        // onSuccessResponse or a failure callback.
        giftCategoryAdapter?.showLoadingView()
        getGiftCategoryList()
    }

    /**
     * The model must be stored before the token request, because the success handler reads
     * hutchgoWebModel to open the page.
     */
    private fun redirectToHutchgoUrl(hutchgoName: String, hutchgoWebUrl: String, hutchgoTargetUrl: String){
        hutchgoWebModel = HutchgoWebModel(hutchgoName, hutchgoWebUrl, hutchgoTargetUrl)
        getHutchgoAccessToken()
    }

    /**
     * Called on retry, on language change and on reselecting tab position 1. After a successful
     * load Memory.categoryList is the same object as giftCategoryList, so the first two clears
     * then empty the same list.
     */
    private fun refreshCategoryList() {
        // 清空 category list 缓存数据
        Memory.categoryList?.clear()
        // 清除当前页面的 gift 集合
        giftCategoryList.clear()
        // 显示loading加载动画
        giftCategoryAdapter?.showLoadingView()
        // 刷新列表数据
        giftCategoryAdapter?.notifyDataSetChanged()
        // 重新获取分类接口
        getGiftCategoryList()
    }

    /**
     * 接口请求数据
     */
    private fun getGiftCategoryList() {
        // The tag must match the "TAG_CATEGORY_LIST" branches in onSuccessResponse and
        // onFailureResponse, and replies come back to this fragment as its NetworkInterface.
        ZenleNoMemberClient(activity).getCategoryList(this@GiftMainFragment, "TAG_CATEGORY_LIST")
    }

    private fun getHutchgoAccessToken() {
        // Passes DialogState.MASK_LOADING, and the tag picks the token branches in all three
        // callbacks.
        ZenleNoMemberClient(activity).getHutchgoToken(this@GiftMainFragment, "TAG_GET_HUTCHGO_TOKEN", DialogState.MASK_LOADING)
    }

    /**
     * 刷新adapter数据
     */
    private fun notifyDataChanged() {
        // Only called after a category list has arrived; it passes the list-end layout to
        // showEmptyView before redrawing the grid.
        giftCategoryAdapter?.showEmptyView(R.layout.list_item_gift_listing_end)
        Memory.categoryList = giftCategoryList
        giftCategoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * 入场动画结束后执行
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        onGridRecyclerView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftDetailEvent(event: GiftDetailEvent) {
        if (event.gift != null) {
            // Starts the detail page with no animations and the SINGLETOP mode, then clears
            // Memory.giftDetailEvent; an event with a null gift does nothing.
            extraTransaction().setCustomAnimations(0, 0)
                .start(
                    GiftDetailFragment.newInstance(
                        event.gift,
                        newTitleInstance(R.string.gift_detail_title, GiftDetailFragment())
                    ), SINGLETOP
                )
            Memory.giftDetailEvent = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftCategoryEvent(event: GiftCategoryEvent) {
        if (event.category != null) {
            // Same flow as giftDetailEvent, but for a category: the listing page is titled with
            // the category name, and Memory.giftCategoryEvent is cleared afterwards.
            extraTransaction().setCustomAnimations(0, 0)
                .start(
                    GiftListingFragment.newInstance(
                        event.category,
                        newTitleInstance(
                            event.category.name.toString(),
                            GiftListingFragment()
                        )
                    ), SINGLETOP
                )
            Memory.giftCategoryEvent = null
        }
    }

    override fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        super.onLanguageChangeEvent(event)
        // 更新model清空数据
        refreshCategoryList()
    }

    /**
     * eventBus event事件，重复选中当前tab时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReselectedTabEvent(event: ReselectedTabEvent) {
        // Only reselect events with position 1 refresh this list; all other positions are ignored.
        if (event.position == 1) {
            refreshCategoryList()
        }
    }

    /**
     * 接口请求
     */
    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            "TAG_CATEGORY_LIST" -> {
                when (item) {
                    is CategoryListResponse -> {
                        // A reply with null data changes nothing. A non-null list, even an empty
                        // one, replaces the current items and redraws the grid.
                        item.data?.let { list ->
                            giftCategoryList.clear()
                            this.giftCategoryList.addAll(list)
                            Memory.categoryList = this.giftCategoryList
                            notifyDataChanged()
                        }
                    }
                }
            }
            "TAG_GET_HUTCHGO_TOKEN" ->{
                when (item) {
                    is GetHutchgoTokenResponse -> {
                        item.data?.let {
                            // A missing data object, or a null or empty token, shows the network
                            // error dialog instead of opening the page.
                            if (it.token.isNullOrEmpty()){
                                showConntionErrorDialog(R.string.common_network_error)
                            }else {
                                // If no external category was tapped, hutchgoWebModel is null and
                                // nothing opens.
                                hutchgoWebModel?.apply {
                                    token = it.token
                                    HutchgoWebViewActivity.start(this, requireContext())
                                }
                            }

                        } ?: run {
                            showConntionErrorDialog(R.string.common_network_error)
                        }
                    }
                }
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Token failures show a dialog. A failed category request shows the no-network view,
        // whose retry reloads the categories.
        when (tag) {
            "TAG_GET_HUTCHGO_TOKEN" -> {
                showConntionErrorDialog(R.string.common_network_error)
            }
            "TAG_CATEGORY_LIST" -> {
                giftCategoryAdapter?.showNoNetworkView()
            }
        }
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        // A thrown token error shows a dialog. Any other thrown error shows the no-network view
        // in the list. Its retry reloads the categories.
        when (tag) {
            "TAG_GET_HUTCHGO_TOKEN" -> showConntionErrorDialog(R.string.common_network_error)
            else -> giftCategoryAdapter?.showNoNetworkView()
        }
    }
}
