package com.zenleno.view

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.zenleno.R

/**
 * The load-more row of the app's lists. It has no end view, so the row goes away once a list
 * has loaded everything.
 */
class CustomLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.layout_recycler_view_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = 0
}
