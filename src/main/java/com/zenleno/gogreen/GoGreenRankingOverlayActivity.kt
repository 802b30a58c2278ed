/*
 * Fades an overlay view in over 350 ms and, when the fade ends, opens GoGreenRankingActivity for a
 * result. When that screen returns, it fades the overlay out and finishes itself without a
 * transition. The animation listener starts the hand-off and onActivityResult starts the teardown,
 * so the overlay stays underneath while the ranking screen is open.
 */
package com.zenleno.gogreen

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.zenleno.R
import com.zenleno.base.BaseActivity
import com.zenleno.databinding.ActivityGoGreenOverlayBinding

class GoGreenRankingOverlayActivity : BaseActivity() {
    private lateinit var binding: ActivityGoGreenOverlayBinding
    private var duration: Long = 350L

    override fun initView() {
        // Binds to the layout that is already set by taking the first child of the content frame,
        // rather than inflating a second copy.
        binding = ActivityGoGreenOverlayBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val anim = AlphaAnimation(0f, 1f).apply {
            // The qualified this is needed because a bare duration inside apply would mean the
            // animation's own property.
            duration = this@GoGreenRankingOverlayActivity.duration
        }
        val set = AnimationSet(true).also {
            it.addAnimation(anim)
        }
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.overlay.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                switchPage()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The set's end callback calls switchPage, which chains the fade into the next screen.
        binding.overlay.animation = set
    }

    @Synchronized
    private fun switchPage() {
        val intent = Intent(this@GoGreenRankingOverlayActivity,
            GoGreenRankingActivity::class.java)
        // SINGLE_TOP stops a second copy from launching if the ranking activity is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivityForResult(intent, 5000)
    }

    /**
     * requestCode is not checked, so any returning result starts the fade-out and finish.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.overlay.animate().alpha(0f).setDuration(duration)
        val activity = this
        // Waits 1000 ms, longer than the 350 ms fade, before finishing;
        // overridePendingTransition(0, 0) turns off the closing animation.
        Handler().postDelayed({
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }, 1000)
    }

    override fun getLayoutId() = R.layout.activity_go_green_overlay
}
