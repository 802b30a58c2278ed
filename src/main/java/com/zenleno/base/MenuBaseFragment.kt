/*
 * Base for fragments whose toolbar shows the menu button. Each time the fragment becomes visible,
 * it builds a fresh ToolBarEvent from its arguments and posts it on the default EventBus. A
 * companion factory stores an isFirst flag in the arguments, and isComeFromSplash reads it back.
 */
package com.zenleno.base

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.zenleno.NavigationActivity
import com.zenleno.R
import com.zenleno.ToolBarEvent

import org.greenrobot.eventbus.EventBus

abstract class MenuBaseFragment : BaseFragment() {

    private val parentActivity: NavigationActivity
        get() = activity as NavigationActivity

    protected fun initToolbarNav(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener {
            _mActivity.onBackPressed()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        ActivityCompat.invalidateOptionsMenu(activity)
        val event = ToolBarEvent("SHOW_MENU_BUTTON")
        // Bundle.getInt returns a non-null 0 for a missing key, so these lets run whenever
        // arguments exist; for example, arguments from newTitleInstance("Home", f) alone give
        // titleId 0, titleLogo 0 and both background flags false. Only getString can return null,
        // which leaves titleString at its default.
        arguments?.getInt(TITLE_TAG_ID)?.let {
            event.titleId = it
        }
        arguments?.getString(TITLE_TAG_STRING)?.let {
            event.titleString = it
        }

        arguments?.getInt(IMAGE_TAG_ID)?.let {
            event.titleLogo = it
        }
        arguments?.getBoolean(TRANSPARENT_BACKGROUND)?.let {
            event.isTransparentBackground = it
        }
        arguments?.getBoolean(PROFILE_BACKGROUND)?.let {
            event.isProfileBackground = it
        }
        EventBus.getDefault().post(event)
    }

    companion object {
        private const val REQUEST_IS_FIRST = "REQUEST_IS_FIRST"
        /**
         * Adds REQUEST_IS_FIRST to the existing arguments, so it combines with the BaseFragment
         * factories.
         */
        fun newInstance(isFirst: Boolean, t: MenuBaseFragment) : MenuBaseFragment {
            val args = t.arguments ?: Bundle()
            args.putBoolean(REQUEST_IS_FIRST, isFirst)
            t.arguments = args
            return t
        }
    }

    fun isComeFromSplash(): Boolean {
        // Returns false when arguments are null or the flag was never stored.
        return arguments?.getBoolean(REQUEST_IS_FIRST, false) ?: false
    }
}
