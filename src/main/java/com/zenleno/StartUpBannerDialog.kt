/*
 * Shows a dialog that cannot be cancelled and pages through pop-up banners. Each banner becomes
 * one centered page in a view pager with an indicator, and Glide loads its image. Clicking a
 * banner dismisses the dialog and later hands that banner to bannerClicked. Every dismiss path,
 * the close view included, runs bannerClose, so a banner click fires bannerClose before
 * bannerClicked.
 */
package com.zenleno

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.flyco.dialog.widget.base.TopBaseDialog
import com.zenleno.databinding.LayoutHomeBannerBinding
import com.zenleno.databinding.ViewBannerBinding
import com.zenleno.network.wwhk.response.PopUpBannerResponse
import com.zenleno.view.HomeBannerAdapter

class StartUpBannerDialog(
        context: Context,
        val homeBannerList: List<PopUpBannerResponse.Banner>,
        val bannerClicked: (PopUpBannerResponse.Banner) -> Unit,
        val bannerClose: () -> Unit) : TopBaseDialog<StartUpBannerDialog>(context)
{

    /**
     * Set in onCreateView and read by setUiBeforShow and the page builders, so those must run
     * after that call or the lateinit access throws.
     */
    private lateinit var binding: LayoutHomeBannerBinding

    companion object
    {
        private const val BANNER_WIDTH  = 948
        private const val BANNER_HEIGHT = 1238
    }

    override fun onCreateView(): View
    {
        binding = LayoutHomeBannerBinding.inflate(LayoutInflater.from(context))
        // Neither back press nor an outside tap closes the dialog; the close view and banner
        // clicks call dismiss instead.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun setUiBeforShow()
    {
        val pageList = createPageList()
        // With an empty banner list the pager gets no adapter and the indicator is not bound, but
        // the close view still works.
        if (pageList.isNotEmpty())
        {
            val bannerAdapter = HomeBannerAdapter(pageList)
            binding.viewpager.adapter = bannerAdapter
            binding.indicator.setViewPager(binding.viewpager)
        }
        binding.popUpCloseView.setOnClickListener { dismiss() }
    }

    /**
     * Builds one page per banner in list order, so page index i matches homeBannerList[i].
     */
    private fun createPageList(): List<View>
    {
        val viewList = mutableListOf<View>()
        homeBannerList.forEach {
            viewList.add(createPageView(it))
        }
        return viewList
    }

    private fun createPageView(response: PopUpBannerResponse.Banner): View
    {
        val relativeLayout =
                ViewBannerBinding.inflate(LayoutInflater.from(context))

        // Wrap-content lets the image keep its loaded size, and the centering wrapper below then
        // positions it.
        relativeLayout.ivBannerImage.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        Glide.with(context).load(response.bannerImage).into(relativeLayout.ivBannerImage)

        // dismiss() here also triggers bannerClose at once; bannerClicked runs 370 ms later on the
        // current thread's looper, with the banner captured for this page.
        relativeLayout.layoutBannerView.setOnClickListener {
            dismiss()
            // wait for dialog dismiss
            Handler().postDelayed({ bannerClicked(response) }, 370L)
        }

        // A full-size wrapper with centered gravity keeps the banner in the middle of the pager
        // page instead of its top-left corner.
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams =
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        linearLayout.gravity = Gravity.CENTER
        linearLayout.addView(relativeLayout.root)
        return linearLayout
    }

    /**
     * Overridden so every dismissal, whether from the close view, a banner click or an outside
     * caller, notifies bannerClose after the base dismiss.
     */
    override fun dismiss()
    {
        super.dismiss()
        bannerClose()
    }
}
