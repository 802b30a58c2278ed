/*
 * Shows a bottom-sheet dialog that lists items of a generic type, filtered by district tabs, with
 * a detail panel that can be expanded or collapsed. Subclasses decide how each row is bound and
 * which district code an item has. A tab click restyles the four tab buttons and rebuilds the
 * adapter's list from the full data. Tapping a row passes the tapped item from the current
 * filtered list to the callback and then closes the dialog. The detail panel is measured once
 * during setup, hidden, and then toggled with a 300 ms resize animation that blocks further taps
 * until it finishes.
 */
package com.zenleno.retail

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.R
import com.zenleno.databinding.LayoutRetailDialogBinding
import com.zenleno.util.ResizeAnimation

/**
 * data is the full, unfiltered list and is only read here; each tab filter copies matching items
 * from it into a new list.
 */
abstract class LocationListDialog<T>(
    context: Context,
    val data: List<T>,
    val onItemSelected: (T) -> Unit
) : BottomBaseDialog<LocationListDialog<T>>(context) {
    private lateinit var binding: LayoutRetailDialogBinding

    /**
     * Holds the detail panel's measured height, and stays 0 until the posted measurement in
     * setUiBeforShow runs, so a toggle before then animates with 0.
     */
    private var LOCATOR_DETAIL_HEIGHT = 0
    private var resizeAnimation: ResizeAnimation? = null

    private lateinit var adapter: RetailDialogListAdapter<T>

    private enum class SelectedState {
        ALL, HK, KL, NT
    }

    private val HK_CODE = "HK"
    private val KL_CODE = "KLW"
    private val NT_CODE = "NT"

    override fun setUiBeforShow() {
        binding.locationDetail.notifyDataChanged()
        // The measurement is posted to run after the panel has been given its data, and the panel
        // is hidden only after its natural height is recorded, so it starts collapsed.
        binding.locationDetail.post {
            // measure the detail view's full height, then hide it
            binding.locationDetail.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            LOCATOR_DETAIL_HEIGHT = binding.locationDetail.measuredHeight
            Log.d("height", LOCATOR_DETAIL_HEIGHT.toString())
            binding.locationDetail.visibility = View.GONE
        }

        binding.locatorContainer.setOnClickListener {
            binding.locatorContainer.updateState { locatorDetailHidden(it) } // it => isExpand
        }

        // list
        binding.rList.layoutManager = LinearLayoutManager(context)
        adapter = object : RetailDialogListAdapter<T>(data, binding.rList) {
            override fun convert(helper: BaseViewHolder, item: T) {
                bindLocation(helper, item)
            }
        }
        // position indexes adapter.data, which is the filtered list, so under the HK tab position
        // 0 is the first HK item, not data[0].
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            onItemSelected(item)
            dismiss()
        }

        binding.rList.adapter = adapter
        // This call must come after the adapter is assigned, because filtering calls setNewData on
        // the lateinit adapter; it loads all data and highlights the all-district tab.
        updateTabBarItem(SelectedState.ALL)

        // button
        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.allDistrictBtn.setOnClickListener { updateTabBarItem(SelectedState.ALL) }

        binding.hkBtn.setOnClickListener { updateTabBarItem(SelectedState.HK) }

        binding.klBtn.setOnClickListener { updateTabBarItem(SelectedState.KL) }

        binding.ntBtn.setOnClickListener { updateTabBarItem(SelectedState.NT) }
    }

    abstract fun bindLocation(helper: BaseViewHolder?, item: T)

    /**
     * An item appears under a district tab only if this returns exactly HK, KLW or NT; the match
     * is case-sensitive, and any other value shows the item only under all districts.
     */
    abstract fun filterByDistrict(location: T): String

    private fun resetTextViewState() {
        TextViewCompat.setTextAppearance(binding.allDistrictBtn, R.style.regular)
        TextViewCompat.setTextAppearance(binding.hkBtn, R.style.regular)
        TextViewCompat.setTextAppearance(binding.klBtn, R.style.regular)
        TextViewCompat.setTextAppearance(binding.ntBtn, R.style.regular)

        binding.allDistrictBtn.isSelected = false
        binding.hkBtn.isSelected = false
        binding.klBtn.isSelected = false
        binding.ntBtn.isSelected = false
    }

    /**
     * All four tabs are reset to the regular style first, and only the chosen tab is then set to
     * medium and selected, so exactly one tab is highlighted.
     */
    private fun updateTabBarItem(state: SelectedState) {
        resetTextViewState()
        when (state) {
            SelectedState.ALL -> {
                TextViewCompat.setTextAppearance(binding.allDistrictBtn, R.style.medium)
                binding.allDistrictBtn.isSelected = true
            }
            SelectedState.HK -> {
                TextViewCompat.setTextAppearance(binding.hkBtn, R.style.medium)
                binding.hkBtn.isSelected = true
            }
            SelectedState.KL -> {
                TextViewCompat.setTextAppearance(binding.klBtn, R.style.medium)
                binding.klBtn.isSelected = true
            }
            SelectedState.NT -> {
                TextViewCompat.setTextAppearance(binding.ntBtn, R.style.medium)
                binding.ntBtn.isSelected = true
            }
        }
        filterListByLocation(state)
    }

    private fun filterListByLocation(state: SelectedState) {
        // A new list is built on every call, so the adapter never holds the data list itself.
        val newList = mutableListOf<T>()
        when (state) {
            SelectedState.ALL -> {
                newList.addAll(data)
            }
            SelectedState.HK -> {
                newList.addAll(data.filter { filterByDistrict(it) == HK_CODE })
            }
            SelectedState.KL -> {
                newList.addAll(data.filter { filterByDistrict(it) == KL_CODE })
            }
            SelectedState.NT -> {
                newList.addAll(data.filter { filterByDistrict(it) == NT_CODE })
            }
        }
        adapter.setNewData(newList)
    }

    /**
     * When isExpand is true, the panel is made visible at height 0 before it animates. When false,
     * it stays visible while shrinking and becomes GONE only in onAnimationEnd.
     */
    fun locatorDetailHidden(isExpand: Boolean) {
        binding.locationDetail.post {
            val height = binding.locationDetail.height
            if (isExpand) {
                binding.locationDetail.layoutParams.height = 0
                binding.locationDetail.visibility = View.VISIBLE
                resizeAnimation = ResizeAnimation(binding.locationDetail, LOCATOR_DETAIL_HEIGHT, 0)
            } else {
                resizeAnimation = ResizeAnimation(binding.locationDetail, 0, LOCATOR_DETAIL_HEIGHT)
            }
            resizeAnimation!!.duration = 300
            resizeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Container clicks are turned off while the animation runs, so a second toggle
                    // cannot start on top of it; onAnimationEnd turns them back on.
                    binding.locatorContainer.isClickable = false
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.locationDetail.clearAnimation()
                    resizeAnimation = null
                    binding.locatorContainer.isClickable = true

                    if (isExpand) {
                        binding.locationDetail.visibility = View.VISIBLE
                    } else {
                        binding.locationDetail.visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            binding.locationDetail.startAnimation(resizeAnimation)
        }

    }

    override fun onCreateView(): View {
        // binding is assigned here, and setUiBeforShow reads it, so this must run first.
        binding = LayoutRetailDialogBinding.inflate(layoutInflater)
        return binding.root
    }
}
