/*
 * Shows a vertical list of toggleable gift categories and returns a result code to the page that
 * started it. The list is a copy of Memory.categoryList and is built only after the enter
 * animation ends. Tapping a row toggles it and redraws that row. Confirm sets RESULT_OK and pops,
 * while a back press or a GiftMultipleCategoryEvent sets RESULT_CANCELED. Every result bundle is
 * empty, so the caller gets only the code.
 */
package com.zenleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutCategorySelectedBinding
import com.zenleno.network.wwhk.response.CategoryListResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftMultipleCategoryFragment : BackBaseFragment() {

    private var _binding: LayoutCategorySelectedBinding? = null
    private val binding get() = _binding!!
    private var giftListAdapter: GiftMultipleCategoryAdapter? = null
    private val giftList = mutableListOf<CategoryListResponse.Category>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =LayoutCategorySelectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.layout_category_selected

    override fun initView(view: View) {

    }

    //初始化分类列表，confirm 后返回结果
    private fun onGiftCategoryRecyclerView() {
        binding.confirmRv.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.confirmRv.layoutManager = layoutManager

        // getCategoryList copies the shared list, so this adapter holds its own list; it throws if
        // Memory.categoryList is null.
        giftListAdapter = GiftMultipleCategoryAdapter(getCategoryList())
        giftListAdapter!!.setOnItemClickListener { _, _, position ->
            giftListAdapter?.apply {
                // Only the tapped row is redrawn after its toggle.
                toggle(getItem(position))
                notifyItemChanged(position)
            }
         }
        binding.confirmRv.adapter = giftListAdapter
        notifyDataChanged()

        binding.confirmTextView.setOnClickListener {
            val bundle = Bundle()
            // The bundle is empty, so the caller receives only RESULT_OK.
            setFragmentResult(RESULT_OK, bundle)
            pop()
        }
    }

    private fun getCategoryList(): ArrayList<CategoryListResponse.Category> {
        return ArrayList(Memory.categoryList!!)
    }

    private fun notifyDataChanged() {
        giftListAdapter!!.notifyDataSetChanged()
    }

    /**
     * 入场动画结束后执行
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        onGiftCategoryRecyclerView()
    }
    /**
     * 关闭当前页面，并返回上个页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultipleCategoryFragmentEvent(event: GiftMultipleCategoryEvent) {
        val bundle = Bundle()
        setFragmentResult(RESULT_CANCELED, bundle)
        pop()
    }
    /**
     * 监听返回事件
     */
    override fun onBackPressedSupport(): Boolean {
        val bundle = Bundle()
        setFragmentResult(RESULT_CANCELED, bundle)
        // The cancel result is set before the default back handling runs.
        return super.onBackPressedSupport()
    }
}
