/*
 * Base for fragments whose toolbar shows a back button. Each time the fragment becomes visible, it
 * fills one shared ToolBarEvent from its arguments and posts it on the default EventBus. Titles
 * set through updateTitle survive later visibility, because they stop the argument values from
 * being reapplied.
 */
package com.zenleno.base

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.zenleno.R
import com.zenleno.ToolBarEvent

import org.greenrobot.eventbus.EventBus

abstract class BackBaseFragment : BaseFragment() {
    protected fun initToolbarNav(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener {
            _mActivity.onBackPressed()
        }
    }

    /**
     * Once true, onSupportVisible stops copying title arguments into event.
     */
    var titleUpdated = false
    var subTitleUpdated = false
    var subTitle: String? = null

    var event: ToolBarEvent = ToolBarEvent("ADD_BACK_BUTTON")

    override fun onSupportVisible() {
        super.onSupportVisible()
        ActivityCompat.invalidateOptionsMenu(activity)
        if (!titleUpdated) {
            event.titleId = arguments?.getInt(TITLE_TAG_ID)
            event.titleString = arguments?.getString(TITLE_TAG_STRING)
        }
        // Re-read on every visibility; Bundle.getBoolean yields false for a missing key, and null
        // arguments give null.
        event.isTransparentBackground = arguments?.getBoolean(TRANSPARENT_BACKGROUND)

        // The hook's return value replaces the field, so later updateTitle and updateSubTitle
        // calls edit whatever event a subclass returned.
        event = furtherEvent(event)
        EventBus.getDefault().post(event)
    }

    /**
     * Changes only the stored event; nothing is posted until requestToolBarUpdate or the next
     * onSupportVisible.
     */
    fun updateSubTitle(subTitle: String) {
        subTitleUpdated = true
        event.subTitleString = subTitle
    }
    /**
     * Sets the string title, zeroes titleId and marks the title so argument values no longer
     * overwrite it; like updateSubTitle, it posts nothing itself.
     */
    fun updateTitle(title: String) {
        titleUpdated = true
        event.titleString = title
        event.titleId = 0
    }

    fun requestToolBarUpdate() {
        EventBus.getDefault().post(event)
    }

    open fun furtherEvent(event: ToolBarEvent) : ToolBarEvent {
        return event
    }
}
