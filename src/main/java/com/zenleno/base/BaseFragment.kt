/*
 * Shared base for the app's Fragmentation fragments: subclasses supply a layout id and an initView
 * step, which onCreateView runs after inflating. Between onStart and onStop the fragment is
 * registered on the default EventBus for sticky language-change events, and onStop clears the
 * sticky event. Navigation through start is deferred with a posted runnable and uses fixed custom
 * animations. Companion factories write title, logo and background options into the arguments
 * bundle that the toolbar base classes read.
 */
package com.zenleno.base

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.zenleno.R
import com.zenleno.event.UpdateLanguageFragmentEvent

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : SupportFragment() {
    abstract fun getLayoutId(): Int
    abstract fun initView(view: View)

    override fun onStart() {
        super.onStart()
        // Registration and unregistration are paired in onStart and onStop so the fragment is
        // never registered twice, which EventBus rejects.
        EventBus.getDefault().register(this)
    }

    /**
     * Being sticky, the latest UpdateLanguageFragmentEvent is delivered on the main thread right
     * at registration in onStart; subclasses override this to react, while this default only logs
     * the event as JSON.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        Log.d("event ", Gson().toJson(event))
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        // Removing the sticky event here means a later onStart does not redeliver the same
        // language change; the event is removed for every subscriber, not only this fragment.
        val stickyEvent =
            EventBus.getDefault().getStickyEvent(UpdateLanguageFragmentEvent::class.java)
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent)
        }
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(getLayoutId(), container, false)
        // preInit runs before initView, so any setup it does is in place when subclasses bind
        // views.
        preInit()
        initView(rootView)
        return rootView
    }
    fun preInit() {

    }

    override fun start(toFragment: ISupportFragment) {
        val handler = Handler()
        // A zero delay still defers the transaction to a later pass of the current thread's
        // looper, after the calling code returns.
        handler.postDelayed({
            extraTransaction()
                .setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_pop_exit,
                    R.anim.h_fragment_pop_enter, R.anim.h_fragment_exit)
                .start(toFragment)
        }, 0)
    }

    /**
     * Same deferred, animated transaction as start(toFragment), passing launchMode through.
     */
    override fun start(toFragment: ISupportFragment, launchMode: Int) {
        val handler = Handler()
        handler.postDelayed({
            extraTransaction()
                .setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_pop_exit,
                    R.anim.h_fragment_pop_enter, R.anim.h_fragment_exit)
                .start(toFragment,launchMode)
        }, 0)
    }

    companion object {
        const val TITLE_TAG_ID = "TITLE_TAG_ID"
        const val TITLE_TAG_STRING = "TITLE_TAG_STRING"
        const val SUBTITLE_TAG_ID = "SUBTITLE_TAG_ID"
        const val IMAGE_TAG_ID = "IMAGE_TAG_ID"
        const val TRANSPARENT_BACKGROUND = "TRANSPARENT_BACKGROUND"
        const val PROFILE_BACKGROUND = "PROFILE__BACKGROUND"

        /**
         * Each factory reuses the fragment's existing arguments bundle, so factories can be
         * chained to combine keys; for example, newTitleInstance with an id followed by
         * newBackgroundInstance(true, f) leaves both TITLE_TAG_ID and TRANSPARENT_BACKGROUND set.
         */
        fun <T : BaseFragment> newTitleInstance(titleId: Int, t: T): T {
            val args = t.arguments ?: Bundle()
            args.putInt(TITLE_TAG_ID, titleId)
            t.arguments = args
            return t
        }

        /**
         * Despite the parameter name, the value goes under IMAGE_TAG_ID, which MenuBaseFragment
         * reads as the toolbar logo.
         */
        fun <T : BaseFragment> newDrawableInstance(titleId: Int, t: T): T {
            val args = t.arguments ?: Bundle()
            args.putInt(IMAGE_TAG_ID, titleId)
            t.arguments = args

            return t
        }

        fun <T : BaseFragment> newLogoInstance(t: T): T {
            return newDrawableInstance(R.drawable.logo_waston_title, t)
        }

        fun <T : BaseFragment> newTitleInstance(title: String, t: T): T {
            val args = t.arguments ?: Bundle()
            args.putString(TITLE_TAG_STRING, title)
            t.arguments = args
            return t
        }

        /**
         * Stores an empty title string, so TITLE_TAG_STRING is present.
         */
        fun <T : BaseFragment> newInstance(t: T): T {
            return newTitleInstance("", t)
        }

        fun <T : BaseFragment> newBackgroundInstance(isTransparent: Boolean, t: T): T {
            val args = t.arguments ?: Bundle()
            args.putBoolean(TRANSPARENT_BACKGROUND, isTransparent)
            t.arguments = args
            return t
        }

        /**
         * Sets both TRANSPARENT_BACKGROUND and PROFILE_BACKGROUND to true.
         */
        fun <T : BaseFragment> newProfileBackgroundInstance(t: T): T {
            val args = t.arguments ?: Bundle()
            args.putBoolean(TRANSPARENT_BACKGROUND, true)
            args.putBoolean(PROFILE_BACKGROUND, true)
            t.arguments = args
            return t
        }
    }
}
