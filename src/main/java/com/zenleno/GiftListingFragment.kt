/*
 * Shows gifts for one or more categories in a two-column grid, loads them through
 * ZenleNoMemberClient and filters them locally by star level. The category passed in the arguments
 * seeds currentCategoryList. The filter menu opens a multi-category picker, and its result, read
 * from Memory.categoryList, replaces that list and triggers a reload. Each reload clears the
 * shared giftList, shows the loading view, resets the star filter to "all" and sends a numbered
 * request, so only the newest response reaches the adapter. The grid and adapter are built only
 * when the enter animation ends, and giftListAdapter is null before that.
 */
package com.zenleno

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenleno.base.BackBaseFragment
import com.zenleno.base.BaseFragment
import com.zenleno.databinding.LayoutGiftListingBinding
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.GiftListRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.CategoryListResponse.Category
import com.zenleno.network.wwhk.response.GiftListResponse
import com.zenleno.network.wwhk.response.GiftListResponse.Gift
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.GiftStarView
import com.zenleno.view.recyclerview.GeneralMarginDecoration
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.EventBus

class GiftListingFragment : BackBaseFragment(), NetworkInterface<BaseAPIResponse, String>,
    GiftStarView.OnStarSelectListener {
    private var giftListAdapter: GiftListingAdapter? = null

    private var headerView: View? = null

    /**
     * Categories currently requested. The toolbar title, the header visibility and the request IDs
     * are all derived from this list.
     */
    var currentCategoryList: MutableList<Category>? = ArrayList()
    /**
     * True while the picker started with REQUEST_CODE_GIFT is open. A second filter tap then posts
     * an event to that picker instead of starting another one.
     */
    private var isMultipleFragmentShown: Boolean = false

    private var _binding: LayoutGiftListingBinding? = null

    override fun getLayoutId(): Int = R.layout.layout_gift_listing

    /**
     * Valid only between initView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The adapter receives this same list by reference. Responses append to it, and resets clear
     * it in place.
     */
    private val giftList: MutableList<Gift> = ArrayList<Gift>()

    /**
     * Raised once per request. Callbacks from older requests compare unequal and are dropped. For
     * example, request 1 is in flight when a new filter sends request 2; when response 1 arrives,
     * 1 != 2, so it is ignored.
     */
    private var giftListRequestSeq = 0

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Both failure and error switch the adapter to its no-network view, and that view's retry
        // listener re-runs refreshGiftListByCategories.
        giftListAdapter?.showNoNetworkView()
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Only gift-list responses are handled. Their data is appended to giftList, which
        // resetCategoryLayout emptied before the request, so null data leaves the list empty.
        if (tag == "TAG_GIFT_LIST" && item is GiftListResponse) {
            item.data?.let {
                giftList.addAll(it)
            }
            notifyDataChanged()
        }
    }


    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        giftListAdapter?.showNoNetworkView()
    }

    override fun initView(view: View) {
        _binding = LayoutGiftListingBinding.bind(view)
        // Resets Memory's checked state so that only the argument category starts checked.
        Memory.clearCheckedList()
        Memory.setCategoryChecked(this.giftId)
        // The category getter re-reads the arguments and throws if GIFT_TAG is absent.
        currentCategoryList?.add(this.category)
        onFilterSelection()
    }

    private fun onGridRecyclerView() {
        binding.giftListingRv.addItemDecoration(
            GeneralMarginDecoration(
                this.context,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin_half
            )
        )
        binding.giftListingRv.setHasFixedSize(true)
        binding.giftListingRv.layoutManager = GridLayoutManager(context, 2)
        giftListAdapter = GiftListingAdapter(giftList, binding.giftListingRv)
        // The end-of-list layout is added as the footer at index 0.
        giftListAdapter!!.setFooterView(
            LayoutInflater.from(context).inflate(R.layout.list_item_gift_listing_end, null, false),
            0
        )
        binding.giftListingRv.adapter = this.giftListAdapter
        onFilterSelection()
        // The first load happens here, after the adapter exists, because resetCategoryLayout
        // dereferences giftListAdapter with !!.
        refreshGiftListByCategories()
        giftListAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data: Gift = giftListAdapter!!.data[position]
            // SINGLETOP lets Fragmentation reuse a detail fragment that is already on top instead
            // of stacking a second one.
            start(
                GiftDetailFragment.newInstance(
                    data,
                    BaseFragment.newTitleInstance(R.string.gift_detail_title, GiftDetailFragment())
                ),
                ISupportFragment.SINGLETOP
            )
        }
        // The retry reloads with the current categories, not only the request that failed.
        giftListAdapter?.setOnNetWorkRetryListener(object :
            BaseRecyclerAdapter.OnNetWorkRetryListener {
            override fun onRetry() {
                refreshGiftListByCategories()
            }

        })
    }

    /**
     * The header view is inflated once and cached, so adding and removing it always uses the same
     * instance.
     */
    private fun showHeaderView(isShown: Boolean) {
        if (headerView == null) {
            headerView =
                LayoutInflater.from(context).inflate(R.layout.list_item_gift_listing_head, null, false)
        }
        if (isShown) {
            giftListAdapter?.setHeaderView(headerView, 0)
        } else {
            giftListAdapter?.removeHeaderView(headerView)
        }
    }

    /**
     * Throws if the arguments or the category ID are missing.
     */
    private val giftId: Int get() = arguments?.getParcelable<Category>(GIFT_TAG)?.categoryID!!

    private val category: Category get() = arguments?.getParcelable(GIFT_TAG)!!


    private fun getGiftListByCategories(categoryList: List<String>) {
        val requestSeq = ++giftListRequestSeq
        // Captured because `this` inside the anonymous object below refers to that object, not to
        // the fragment.
        val target = this
        ZenleNoMemberClient(activity!!).getGiftList(
            object : NetworkInterface<BaseAPIResponse, String> {
                override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
                    if (requestSeq == giftListRequestSeq) target.onSuccessResponse(item, tag, feedBack)
                }

                override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
                    if (requestSeq == giftListRequestSeq) target.onFailureResponse(item, tag, feedBack)
                }

                override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
                    if (requestSeq == giftListRequestSeq) target.onError(t, tag, feedBack)
                }
            },
            GiftListRequest(false).apply {
                // Category IDs are sent as strings.
                categoryIDList = categoryList
            },
            "TAG_GIFT_LIST"
        )
    }

    private fun resetCategoryLayout() {
        giftList.clear()
        // Re-sets the same cleared list and shows the loading view until a callback arrives.
        giftListAdapter!!.setNewData(giftList)
        giftListAdapter!!.showLoadingView()
        giftListAdapter!!.notifyDataSetChanged()
        // Marks "all" as the selected star filter and deselects the three star views.
        binding.giftStarAll.also {
            it.isSelected = true
            refreshStarUI(it)
        }
    }

    private fun refreshGiftListByCategories() {
        resetCategoryLayout()
        val categoryList: MutableList<String> = ArrayList()
        // Starts true, and any category whose hasGreenReward is false clears it. A null
        // hasGreenReward throws at the !!.
        var hasGreenReward = true

        currentCategoryList?.forEach {
            categoryList.add(it.categoryID.toString())
            if (!it.hasGreenReward!!) {
                hasGreenReward = false
            }
        }

        // The header is shown only for a non-empty list where every category has a green reward.
        // For example, [A true, B false] hides it and [] hides it. A null list leaves the flag
        // true, so the header is shown.
        showHeaderView(if (currentCategoryList != null) !currentCategoryList!!.isEmpty() && hasGreenReward else hasGreenReward)

        getGiftListByCategories(categoryList)
    }

    private fun notifyDataChanged() {
        // Registers the end layout as the adapter's empty view, then redraws.
        giftListAdapter!!.showEmptyView(R.layout.list_item_gift_listing_end)
        giftListAdapter!!.notifyDataSetChanged()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        onGridRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The filter menu is enabled only once the fragment is visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.nav_gift_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter) {
            if (!isMultipleFragmentShown) {
                // Starts the picker for a result while keeping this fragment shown beneath it.
                extraTransaction().startForResultDontHideSelf(
                    BaseFragment.newTitleInstance(currentShownTitle, GiftMultipleCategoryFragment()),
                    REQUEST_CODE_GIFT
                )
                isMultipleFragmentShown = true
            } else {
                EventBus.getDefault().post(GiftMultipleCategoryEvent())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The flag is reset for any result code, but the selection is applied only on RESULT_OK.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_GIFT) {
            isMultipleFragmentShown = false
            if (resultCode == Activity.RESULT_OK) {
                // Rebuilt from the checked entries in Memory.categoryList, in that list's order.
                // If Memory.categoryList is null, the list ends up empty: the title shows 0, the
                // header hides, and the request carries no IDs.
                currentCategoryList?.clear()
                Memory.categoryList?.forEach {
                    if (it.isChecked) {
                        currentCategoryList?.add(it)
                    }
                }
                updateToolbarTitle()
                refreshGiftListByCategories()
            }
        }
    }

    fun updateToolbarTitle() {
        updateTitle(currentShownTitle)
        requestToolBarUpdate()
    }

    /**
     * With exactly one category, the title is its name (a null name throws). Otherwise it is the
     * formatted count; for example, 3 categories put "3" into gift_list_categories_selected.
     */
    val currentShownTitle: String get() = if (currentCategoryList != null && currentCategoryList!!.size == 1) {
        currentCategoryList?.get(0)?.name!!
    } else {
        getString(
            R.string.gift_list_categories_selected,
            currentCategoryList?.size.toString()
        )
    }

    /**
     * After a language change, the title is rebuilt, the list reloads and the footer is
     * re-inflated from resources.
     */
    override fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        super.onLanguageChangeEvent(event)
        updateToolbarTitle()
        refreshGiftListByCategories()
        giftListAdapter?.setFooterView(
            LayoutInflater.from(context).inflate(R.layout.list_item_gift_listing_end, null, false),
            0
        )
    }

    /**
     * Highlights the tapped star view and applies the matching filter key. The isSelected argument
     * is not read.
     */
    override fun onSelected(v: View, isSelected: Boolean) {
        refreshStarUI(v)
        when (v) {
            binding.giftStarOne -> {
                giftListAdapter?.filter?.filter(GIFT_STAR_ONE)
            }
            binding.giftStarTwo -> {
                giftListAdapter?.filter?.filter(GIFT_STAR_TWO)
            }
            binding.giftStarThree -> {
                giftListAdapter?.filter?.filter(GIFT_STAR_THREE)
            }
        }
    }

    /**
     * Exactly one of the four views ends up selected, and the other three are cleared.
     */
    private fun refreshStarUI(selectedView: View) {
        binding.giftStarOne.setViewSelected(selectedView == binding.giftStarOne)
        binding.giftStarTwo.setViewSelected(selectedView == binding.giftStarTwo)
        binding.giftStarThree.setViewSelected(selectedView == binding.giftStarThree)
        binding.giftStarAll.isSelected = (selectedView == binding.giftStarAll)
    }

    private fun onFilterSelection() {
        binding.giftStarOne.onStarSelectListener = this
        binding.giftStarTwo.onStarSelectListener = this
        binding.giftStarThree.onStarSelectListener = this
        // "All" uses a plain click listener rather than OnStarSelectListener and applies GIFT_ALL.
        binding.giftStarAll.setOnClickListener {
            refreshStarUI(it)
            giftListAdapter?.filter?.filter(GIFT_ALL)
        }
    }


    companion object {

        private const val GIFT_TAG: String = "GIFT_TAG"

        const val GIFT_ALL = "GIFT_ALL"
        const val GIFT_STAR_ONE = "GIFT_STAR_ONE"
        const val GIFT_STAR_TWO = "GIFT_STAR_TWO"
        const val GIFT_STAR_THREE = "GIFT_STAR_THREE"
        const val REQUEST_CODE_GIFT = 102

        /**
         * Reuses the fragment's existing arguments bundle if there is one, stores the category
         * under GIFT_TAG and returns the same fragment instance.
         */
        fun newInstance(category: Category, fragment: GiftListingFragment): GiftListingFragment {
            val args = category.let {
                (fragment.arguments ?: Bundle()).apply {
                    putParcelable(GIFT_TAG, it)
                }
            }

            fragment.arguments = args
            return fragment
        }
    }
}
