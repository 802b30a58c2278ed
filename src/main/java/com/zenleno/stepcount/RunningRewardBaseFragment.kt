/*
 * Base for fragments inside RunningRewardActivity: each fragment owns a RunningRewardToolBarEvent
 * and posts it over EventBus every time it becomes visible, so the toolbar matches the fragment on
 * top.
 */
package com.zenleno.stepcount

import com.zenleno.base.BaseFragment
import com.zenleno.network.wwhk.response.EventListResponse

import org.greenrobot.eventbus.EventBus

abstract class RunningRewardBaseFragment: BaseFragment() {
    val event = RunningRewardToolBarEvent()
    /**
     * The cast throws if the fragment is attached to any other activity.
     */
    val parentActivity: RunningRewardActivity
        get() = activity as RunningRewardActivity
    val parentEvent: EventListResponse.Event
        get() = parentActivity.event

    override fun onSupportVisible() {
        super.onSupportVisible()
        postToolBarEvent(event)
    }

    open fun postToolBarEvent(event: RunningRewardToolBarEvent) {
        EventBus.getDefault().post(event)
    }
}
