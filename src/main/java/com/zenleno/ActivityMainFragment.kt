package com.zenleno

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.base.MenuBaseFragment
import com.zenleno.databinding.FragmentActivityMainBinding
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.EventListResponse
import com.zenleno.util.DateUtil
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.TextView
import com.zenleno.view.recyclerview.GeneralMarginDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Root of the Activity tab: the events the member server lists, each opening its detail page.
 * Banners elsewhere reach a detail page through an ActivityDetailEvent, either passed to init or
 * posted while this fragment exists.
 */
class ActivityMainFragment : MenuBaseFragment(), NetworkInterface<BaseAPIResponse, String> {
    private var _binding: FragmentActivityMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the adapter by reference and refilled in place.
     */
    private val eventList = mutableListOf<EventListResponse.Event>()
    private var eventAdapter: EventAdapter? = null

    /**
     * Memory.activityDetailEvent is left in place, so the same event object is opened only once.
     */
    private var handledEvent: ActivityDetailEvent? = null

    companion object {
        private const val REQUEST_ACTIVITY_DETAIL = "REQUEST_ACTIVITY_DETAIL"
        private const val TAG_EVENT_LIST = "TAG_EVENT_LIST"
        private const val DATE_PATTERN = "dd/MM/yyyy"

        /**
         * With an event, its detail page opens on top once the list is shown.
         */
        @JvmStatic
        fun init(event: ActivityDetailEvent?): ActivityMainFragment {
            val fragment = ActivityMainFragment()
            val bundle = Bundle()
            bundle.putParcelable(REQUEST_ACTIVITY_DETAIL, event)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_activity_main

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivityMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView(view: View) {
    }

    /**
     * The list is built and requested after the enter animation, as the other tab roots do. A
     * pending event from the arguments is opened then too.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initRecyclerView()
        arguments?.getParcelable<ActivityDetailEvent>(REQUEST_ACTIVITY_DETAIL)?.let {
            onActivityDetailEvent(it)
        }
    }

    private fun initRecyclerView() {
        binding.rvActivityMain.layoutManager = LinearLayoutManager(context)
        binding.rvActivityMain.addItemDecoration(
            GeneralMarginDecoration(
                context,
                R.dimen.activity_main_recycler_margin,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin,
                R.dimen.activity_main_recycler_margin_half
            )
        )
        eventAdapter = EventAdapter(eventList, binding.rvActivityMain)
        eventAdapter?.setOnItemClickListener { adapter, _, position ->
            val event = adapter.getItem(position) as EventListResponse.Event
            start(ActivityDetailFragment.init(detailLink(event), event.title ?: ""))
        }
        eventAdapter?.setOnNetWorkRetryListener(object : BaseRecyclerAdapter.OnNetWorkRetryListener {
            override fun onRetry() {
                refreshEventList()
            }
        })
        binding.rvActivityMain.adapter = eventAdapter
        refreshEventList()
    }

    /**
     * Shows the loading view until the response fills the list or an error swaps in the retry
     * view.
     */
    private fun refreshEventList() {
        eventAdapter ?: return
        eventList.clear()
        binding.tvComingSoon.visibility = View.GONE
        binding.rvActivityMain.visibility = View.VISIBLE
        eventAdapter?.showLoadingView()
        eventAdapter?.notifyDataSetChanged()
        ZenleNoMemberClient(activity).getEventList(this, TAG_EVENT_LIST)
    }

    /**
     * An event carries no page address of its own. A description that is a web address is opened
     * as it is; otherwise the description and terms are shown as a page of their own.
     */
    private fun detailLink(event: EventListResponse.Event): String {
        val description = event.description?.trim() ?: ""
        if (description.startsWith("http://") || description.startsWith("https://")) {
            return description
        }
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" +
                "<h3>${event.title ?: ""}</h3>$description${event.tnc ?: ""}</body></html>"
        return "data:text/html;charset=utf-8;base64," +
                Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /**
     * Opens the detail page for a banner's link. An event without a link, or one already opened,
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityDetailEvent(event: ActivityDetailEvent) {
        if (event === handledEvent) return
        handledEvent = event
        val url = event.url
        if (!url.isNullOrEmpty()) {
            extraTransaction().setCustomAnimations(0, 0)
                .start(ActivityDetailFragment.init(url))
        }
    }

    /**
     * Reselecting the Activity tab at its root reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReselectedTabEvent(event: ReselectedTabEvent) {
        if (event.position == 3) {
            refreshEventList()
        }
    }

    override fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        super.onLanguageChangeEvent(event)
        refreshEventList()
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (_binding == null || item !is EventListResponse) return
        eventList.clear()
        eventList.addAll(item.data)
        // With no events the list gives way to the layout's "coming soon" text.
        binding.tvComingSoon.visibility = if (eventList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvActivityMain.visibility = if (eventList.isEmpty()) View.GONE else View.VISIBLE
        eventAdapter?.notifyDataSetChanged()
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (_binding == null) return
        eventAdapter?.showNoNetworkView()
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        if (_binding == null) return
        eventAdapter?.showNoNetworkView()
    }

    /**
     * One card per event: its picture, title and date range.
     */
    private class EventAdapter(data: List<EventListResponse.Event>, recyclerView: RecyclerView) :
        BaseRecyclerAdapter<EventListResponse.Event, BaseViewHolder>(R.layout.list_item_activity_main, data, recyclerView) {

        override fun convert(helper: BaseViewHolder, item: EventListResponse.Event) {
            Glide.with(helper.itemView.context)
                .load(item.pictureURL)
                .into(helper.getView<ImageView>(R.id.activity_image_view))
            helper.getView<TextView>(R.id.activity_title_view).setTextWithString(item.title ?: "")

            val start = DateUtil.parseBackendBirthdayDate(item.startDate)
            val end = DateUtil.parseBackendBirthdayDate(item.endDate)
            val subtitle = if (start != null && end != null) {
                DateUtil.format(start, DATE_PATTERN) + " - " + DateUtil.format(end, DATE_PATTERN)
            } else ""
            helper.getView<TextView>(R.id.activity_subtitle_view).setTextWithString(subtitle)
        }
    }
}
