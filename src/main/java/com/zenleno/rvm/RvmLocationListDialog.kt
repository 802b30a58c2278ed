/*
 * Shows a bottom dialog listing machine locations, narrowed by a district drop-down and a category
 * drop-down. Tapping a row passes its LatLng to onItemSelected and closes the dialog. onCreateView
 * must run before setUiBeforShow, because binding is only assigned there. setUiBeforShow wires the
 * views, fills the drop-downs and sends two requests through LoginClient. Both replies come back
 * through the NetworkInterface callbacks, which tell them apart by the string tag sent with each
 * request. selectedDistrict and selectedCategory hold the shared filter state, and each drop-down
 * change writes one of them and sends the filter request again.
 */
package com.zenleno.rvm

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.google.android.gms.maps.model.LatLng
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutRvmDialogBinding
import com.zenleno.extension.toGone
import com.zenleno.extension.toVisible
import com.zenleno.model.RvmDistrict
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.wwhk.request.MachineListByFilterRequest
import com.zenleno.network.wwhk.response.AvailableMachineCategoryListResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.util.ResizeAnimation
import com.zenleno.view.DialogState
import com.zenleno.view.DropDownView
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class RvmLocationListDialog(
    context: Context,
    val data: ArrayList<RvmLocationResponse.Data>,
    val onItemSelected: (LatLng) -> Unit
) : BottomBaseDialog<RvmLocationListDialog>(context), NetworkInterface<BaseAPIResponse, String> {

    /**
     * 83dp is converted to pixels once, at construction, and used as the open height of the
     * information view; at density 2.0 that is 166 px.
     */
    private val LOCATOR_DETAIL_HEIGHT = UIUtil.convertDpToPx(context, 83F).toInt()

    /**
     * All is listed first and is also the initial selectedDistrict, so the first request is
     * filtered by its value.
     */
    private val districtList: List<RvmDistrict> = mutableListOf(
        RvmDistrict.All,
        RvmDistrict.HongKong,
        RvmDistrict.Kowloon,
        RvmDistrict.NewTerritories
    )

    private lateinit var adapter: RvmDialogListAdapter
    private lateinit var binding: LayoutRvmDialogBinding
    private var resizeAnimation: ResizeAnimation? = null

    /**
     * Stays null until the category list arrives. Both filters are read at the moment each request
     * is built.
     */
    private var selectedCategory: AvailableMachineCategoryListResponse.Category? = null
    private var selectedDistrict: RvmDistrict? = RvmDistrict.All

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // The tags must match the strings passed in getMachineListByFilter and
        // getAvailableMachineCategoryList exactly; replies with any other tag are ignored.
        if (tag == "TAG_GET_AVAILABLE_MACHINE_CATEGORY_LIST") {
            if (item is AvailableMachineCategoryListResponse) {
                // The first category becomes the selection, or null if the list is empty. No new
                // filter request is sent here, so the rows on screen stay as they are until a
                // drop-down changes.
                selectedCategory = item.data.firstOrNull()
                updateCategoryDropDown(item.data.toMutableList())
            }
        } else if (tag == "TAG_GET_MACHINE_LIST_BY_FILTER") {
            // A reply of another type and a reply with no data are handled the same way: the
            // adapter is cleared and the empty view is shown.
            if (item is RvmLocationResponse && item.data.size > 0) {
                adapter.setData(item.data)
                hideEmptyView()
            } else {
                adapter.setData(arrayListOf())
                showEmptyView()
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Only a failed filter request shows the empty view. A failed category request leaves the
        // category drop-down with the empty options set up in setUiBeforShow.
        if (tag == "TAG_GET_MACHINE_LIST_BY_FILTER") {
            showEmptyView()
        }
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        if (tag == "TAG_GET_MACHINE_LIST_BY_FILTER") {
            showEmptyView()
        }
    }

    override fun setUiBeforShow() {
        binding.locatorContainer.setOnClickListener {
            // Whatever flag updateState hands back is passed to locatorDetailHidden, which starts
            // the open or close animation.
            binding.locatorContainer.updateState { isExpand: Boolean ->
                locatorDetailHidden(isExpand)
            }
        }

        binding.rvRvm.layoutManager = LinearLayoutManager(context)
        // The LatLng is forwarded before dismiss(), so the caller gets the position while the
        // dialog is still open.
        adapter = RvmDialogListAdapter {
            onItemSelected(it)
            dismiss()
        }
        binding.rvRvm.adapter = adapter

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        initDistrictDropDown()
        // Starts with no options; updateCategoryDropDown fills them once the category reply
        // arrives.
        initCategoryDropDown(arrayListOf())

        Log.d("Sam", "getMachineListByFilter called from setUiBeforeShow")
        // This first filter request goes out while selectedCategory is still null, so it filters
        // by district only.
        getMachineListByFilter()
        getAvailableMachineCategoryList()
    }

    // Animates the information view open or closed; the locator is not clickable while it runs
    internal fun locatorDetailHidden(
        isExpand: Boolean
    ) {
        if (isExpand) {
            // The view is set to zero height and made visible first, so the animation grows it
            // from nothing instead of drawing it at full size.
            binding.rvmInformationView.layoutParams.height = 0
            binding.rvmInformationView.visibility = View.VISIBLE
            resizeAnimation = ResizeAnimation(binding.rvmInformationView, LOCATOR_DETAIL_HEIGHT, 0)
        } else {
            resizeAnimation = ResizeAnimation(binding.rvmInformationView, 0, LOCATOR_DETAIL_HEIGHT)
        }

        // Runs for 300 ms, and the container cannot be clicked during that time, so a second tap
        // cannot start a competing animation.
        resizeAnimation!!.duration = 300
        resizeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.locatorContainer.setClickable(false)
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.rvmInformationView.clearAnimation()
                resizeAnimation = null
                binding.locatorContainer.setClickable(true)

                // A collapsed view is set to GONE so it takes no layout space after the animation.
                if (isExpand)
                    binding.rvmInformationView.visibility = View.VISIBLE
                else
                    binding.rvmInformationView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.rvmInformationView.startAnimation(resizeAnimation)

        // The type list is pushed into the view on every toggle, and only when Memory.rvmTypeList
        // is set.
        Memory.rvmTypeList?.let {
            binding.rvmInformationView.updateList(it)
        }
    }

    override fun onCreateView(): View {
        binding = LayoutRvmDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun getMachineListByFilter() {
        // A new LoginClient is made for each call using ownerActivity. MASK_LOADING is passed as
        // the dialog state.
        LoginClient(ownerActivity)
            .getMachineListByFilter(
                this,
                MachineListByFilterRequest(selectedCategory?.categoryCode, district = selectedDistrict?.value),
                "TAG_GET_MACHINE_LIST_BY_FILTER",
                DialogState.MASK_LOADING
            )
    }

    private fun getAvailableMachineCategoryList() {
        LoginClient(ownerActivity)
            .getAvailableMachineCategoryList(
                this,
                "TAG_GET_AVAILABLE_MACHINE_CATEGORY_LIST",
                DialogState.MASK_LOADING
            )
    }

    private fun initDistrictDropDown() {
        binding.viewDropDownDistrict.let { view ->
            view.setupDropDownInterface(object : DropDownView.DropDownInterface<RvmDistrict> {
                override fun onItemSelected(selectedItem: RvmDistrict?) {
                    selectedDistrict = selectedItem
                    getMachineListByFilter()
                }

                override fun convertItemToString(item: RvmDistrict?): String {
                    // A null item is shown as an empty label.
                    return item?.convertToLabel(view.context) ?: ""
                }
            })
            view.setOptions(districtList)
        }
    }

    private fun initCategoryDropDown(dataList: List<AvailableMachineCategoryListResponse.Category>) {
        binding.viewDropDownCategory.let { view ->
            view.setupDropDownInterface(object : DropDownView.DropDownInterface<AvailableMachineCategoryListResponse.Category> {
                override fun onItemSelected(
                    selectedItem: AvailableMachineCategoryListResponse.Category?
                ) {
                    selectedCategory = selectedItem
                    getMachineListByFilter()
                }

                override fun convertItemToString(item: AvailableMachineCategoryListResponse.Category?): String {
                    return item?.categoryName ?: ""
                }
            })
            view.setOptions(dataList)
        }
    }

    /**
     * Only the options are replaced; the selection callback set in initCategoryDropDown stays in
     * place.
     */
    private fun updateCategoryDropDown(dataList: List<AvailableMachineCategoryListResponse.Category>) {
        binding.viewDropDownCategory.let { dsView ->
            dsView.setOptions(dataList)
        }
    }

    private fun showEmptyView() {
        binding.rvRvm.toGone()
        binding.llEmpty.root.toVisible()
        // The message is formatted with the category selected at the time the empty view is shown.
        binding.llEmpty.tvFilterEmpty.text = context.getString(R.string.rvm_filter_empty_catalog)
            .format(selectedCategory?.categoryName)
    }

    private fun hideEmptyView() {
        binding.rvRvm.toVisible()
        binding.llEmpty.root.toGone()
    }
}
