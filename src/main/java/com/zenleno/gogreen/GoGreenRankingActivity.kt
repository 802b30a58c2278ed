/*
 * Shows the ranking screen with two pages, individual and team, and lets the user share their own
 * result as an image. Everything is built from Memory.goGreenRankingModel. Selecting a page shows
 * that page's current rank, animated when it is above 10. The share button asks for storage
 * permission, then opens a share dialog. The dialog's callback fills the hidden sharing layer for
 * the selected page, screenshots it and passes the bitmap to ShareUtil. currentSelection is
 * written by the page listener and read by that callback, so the two stay in step.
 */
package com.zenleno.gogreen

import android.Manifest
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.GoGreenRankingSharingLayerBinding
import com.zenleno.databinding.LayoutGoGreenRankingBinding
import com.zenleno.util.Animators
import com.zenleno.util.ShareUtil

class GoGreenRankingActivity : PopFromBottomActivity() {
  override fun getLayoutId(): Int {
    return R.layout.layout_go_green_ranking
  }

  private lateinit var layoutBinding: LayoutGoGreenRankingBinding
  private lateinit var shareBinding: GoGreenRankingSharingLayerBinding

  private lateinit var adapter: FragmentPagerAdapter
  private lateinit var listener: ViewPager.OnPageChangeListener
  /**
   * Starts at 0 to match the page shown first, and is updated only in onPageSelected.
   */
  private var currentSelection = 0
  /**
   * Holds the running rank animation so the next page selection can cancel it first. It stays null
   * while every selected rank is 10 or lower.
   */
  private var animator: ValueAnimator? = null
  /**
   * Assigned only inside the share callback, just before it is used; reading it earlier would
   * throw.
   */
  private lateinit var sharingImage: Bitmap

  /**
   * The list order fixes the page indexes: 0 is individual and 1 is team. Being lazy, it is first
   * read in initView, once resources are available.
   */
  val mTabs: List<String> by lazy {
    arrayListOf(
        getString(R.string.go_green_ranking_tab_individual), getString(R.string.go_green_ranking_tab_team))
  }

  // BaseActivity.onCreate sets the layout from getLayoutId and then calls initView.
  override fun initView() {
    // The first child of the content view is the root inflated from getLayoutId.
    this.layoutBinding = LayoutGoGreenRankingBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    // The sharing layer sits in the same layout and is bound on its own so its views can be filled
    // and captured.
    this.shareBinding =
        GoGreenRankingSharingLayerBinding.bind(findViewById(R.id.ranking_sharing_layer))
    val ranking = Memory.goGreenRankingModel

    val fragments = ArrayList<Fragment>()
    // The index, not the tab text, picks the data. A third tab would get no fragment, and getCount
    // would then be smaller than mTabs.
    for ((i, tab) in mTabs.withIndex()) {
      when (i) {
        0 -> {
          fragments.add(
              GoGreenRankingContentFragment.newInstance(
                  ranking.user.topTen, R.string.go_green_ranking_individual_empty))
        }
        1 -> {
          fragments.add(
              GoGreenRankingContentFragment.newInstance(
                  ranking.group.topTen, R.string.go_green_ranking_team_empty))
        }
      }
    }
    // getPageTitle supplies the tab labels that the tab layout reads after setViewPager.
    adapter = object : FragmentPagerAdapter(supportFragmentManager) {
      override fun getItem(pos: Int) = fragments[pos]
      override fun getCount() = fragments.size
      override fun getPageTitle(position: Int) = mTabs[position]
    }
    listener = object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(p0: Int) {
      }

      override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
      }

      // Each call first stops any running animation, so two animations never write the same text
      // view.
      override fun onPageSelected(position: Int) {
        animator?.cancel()
        when (position) {
          0 -> {
            val individualRanking = ranking.user.individualRanking
            // For example, a rank of 25 is handed to the animator helper, while a rank of 3 is
            // written directly as "3".
            if (individualRanking > 10) {
              animator = Animators.makeDeterminateCircularTextViewProgressAnimator(
                  layoutBinding.goGreenRankingCurrentPoint, individualRanking)
              animator!!.start()
            }
            else {
              layoutBinding.goGreenRankingCurrentPoint.text = individualRanking.toString()
            }
          }
          1 -> {
            val teamRanking = ranking.group.teamRanking
            if (teamRanking > 10) {
              animator = Animators.makeDeterminateCircularTextViewProgressAnimator(
                  layoutBinding.goGreenRankingCurrentPoint, teamRanking)
              animator!!.start()
            }
            else {
              layoutBinding.goGreenRankingCurrentPoint.text = teamRanking.toString()
            }
          }
        }
        currentSelection = position
      }
    }

    layoutBinding.goGreenRankingClose.setOnClickListener { finish() }

    // If permission is refused, the subscriber does nothing and no dialog appears.
    layoutBinding.goGreenRankingShare.setOnClickListener {
      RxPermissions(this)
          .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .subscribe { granted ->
            if (granted) {
              // The lambda receives the chosen Sharer as it, and runs only after the user picks a
              // target.
              val dialog = GoGreenShareDialog(this) {
                when (currentSelection) {
                  0 -> {
                    shareBinding.rankingSharingCurrentHeader.text =
                        getString(R.string.go_green_ranking_sharing_individual_title)
                    shareBinding.rankingSharingGroupTitle.text =
                        getString(R.string.go_green_ranking_sharing_individual_subtitle)
                    shareBinding.rankingSharingCurrentScore.text =
                        ranking.user.score.toString()
                    shareBinding.rankingSharingRanking.text =
                        ranking.user.individualRanking.toString()
                  }
                  1 -> {
                    shareBinding.rankingSharingCurrentHeader.text =
                        getString(R.string.go_green_ranking_sharing_team_title)
                    shareBinding.rankingSharingGroupTitle.text =
                        getString(R.string.go_green_ranking_sharing_team_subtitle)
                    shareBinding.rankingSharingCurrentScore.text =
                        ranking.group.score.toString()
                    shareBinding.rankingSharingRanking.text =
                        ranking.group.teamRanking.toString()
                  }
                }
                // The capture comes after the texts are set, so the image shows the selected
                // page's score and rank.
                sharingImage = ScreenShott.getInstance()
                    .takeScreenShotOfView(
                        shareBinding.rankingSharingLayer)
                when (it) {
                  GoGreenShareDialog.Sharer.FACEBOOK -> {
                    ShareUtil.shareFoundMarkerMessageToFacebook(this, sharingImage)
                  }
                  GoGreenShareDialog.Sharer.WHATSAPP -> {
                    ShareUtil.shareGoGreenFoundMarkerImageToWhatsApp(sharingImage, this)
                  }
                  GoGreenShareDialog.Sharer.OTHER -> {
                    ShareUtil.shareGoGreenFoundMarkerImageToOther(sharingImage, this)
                  }
                }
              }
              dialog.show()
            }
          }
    }

    // The date line is set only when both the campaign response and its data exist, giving "title:
    // \nstart - end". Otherwise the layout's text stays.
    Memory.currentRecycleCampaignResponse?.let {
      it.data?.let { data ->
        layoutBinding.goGreenRankingDate.text =
            data.title + ": \n" + data.startDateFormat + " - " + data.endDateFormat
      }
    }

    layoutBinding.goGreenRankingViewpager.adapter = adapter
    layoutBinding.goGreenRankingViewpager.addOnPageChangeListener(listener)
    // The tabs are attached after the adapter, because they read their titles from it.
    layoutBinding.goGreenRankingTablayout.setViewPager(layoutBinding.goGreenRankingViewpager)

    // Called by hand so the first page's rank shows without waiting for a page change.
    listener.onPageSelected(0)
  }
}
