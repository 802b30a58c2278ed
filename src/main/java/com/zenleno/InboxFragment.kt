package com.zenleno

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutInboxBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.InboxActionRequest
import com.zenleno.network.wwhk.request.InboxActionRequest.ACTION
import com.zenleno.network.wwhk.request.InboxRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.InboxResponse
import com.zenleno.network.wwhk.response.InboxResponse.Inbox
import com.zenleno.util.DateUtil
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.CustomLoadMoreView
import java.util.Date

class InboxFragment : BackBaseFragment(), NetworkInterface<BaseAPIResponse, InboxTag> {

    private var _binding: LayoutInboxBinding? = null
    private val binding: LayoutInboxBinding get() = _binding!!

    private val inboxData: MutableList<Inbox> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: InboxTag, feedBack: NetworkFeedBack) {
        when (tag.tag) {
            "TAG_INBOX_LIST" -> {
                if (item is InboxResponse) {
                    item.data?.let {
                        inboxData.addAll(it)
                        if (it.size == pageSize) {
                            inboxAdapter?.loadMoreComplete()
                            latestDate = DateUtil.parseBackendGenericDate(it[it.lastIndex].sendTime)
                        } else {
                            inboxAdapter?.loadMoreComplete()
                            inboxAdapter?.loadMoreEnd()
                        }
                    }
                    notifyDataChanged()
                }
            }
            "TAG_INBOX_ACTION" -> {
                when (tag.action) {
                    ACTION.MARK_READ -> {
                        for (inbox in inboxData) {
                            if (inbox.id == tag.id) {
                                inbox.isRead = true
                                inboxAdapter?.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                    ACTION.MARK_UNREAD -> {
                        for (inbox in inboxData) {
                            if (inbox.id == tag.id) {
                                inbox.isRead = false
                                inboxAdapter?.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                    ACTION.MARK_DELETE -> {
                        for ((index, inbox) in inboxData.withIndex()) {
                            if (inbox.id == tag.id) {
                                inboxData.removeAt(index)
                                inboxAdapter!!.notifyItemRemoved(index)
                                break
                            }
                        }
                    }
                    null -> TODO()
                }
            }
        }
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: InboxTag, feedBack: NetworkFeedBack) {
        // A refused list is handled as a network error, so its loading view gives way to retry.
        if (tag.tag == "TAG_INBOX_LIST") onError(Throwable(item.errmsg), tag, feedBack)
    }

    override fun onError(t: Throwable, tag: InboxTag, feedBack: NetworkFeedBack) {
        inboxAdapter?.let { adapter ->
            if (inboxData.size > 0) {
                adapter.loadMoreFail()
            } else {
                adapter.showNoNetworkView()
            }
        }
    }

    private fun getInbox(date: Date, pageSize: Int) {
        ZenleNoMemberClient(activity).getInboxList(
            this,
            InboxRequest(DateUtil.formatServerDate(date), pageSize.toString()),
            InboxTag("TAG_INBOX_LIST")
        )
    }

    private fun postInboxAction(id: String, action: ACTION) {
        ZenleNoMemberClient(activity).postInboxAction(
            this,
            InboxActionRequest(id, action.value),
            InboxTag("TAG_INBOX_ACTION", action, id)
        )
    }

    var latestDate: Date = Date()
    private var inboxAdapter: InboxRecyclerViewAdapter? = null

    private fun initRecyclerView() {
        binding.inboxListView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        inboxAdapter = InboxRecyclerViewAdapter(inboxData, binding.inboxListView)
        inboxAdapter!!.showLoadingView()
        binding.inboxListView.adapter = inboxAdapter
        inboxAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Inbox
            val id = item.id!!
            postInboxAction(id, ACTION.MARK_UNREAD)
        }

        inboxAdapter!!.setSwipeItemListener { action, item, position ->
            if (action == ACTION.MARK_DELETE) {
                showRemoveMessage(fun(_: DialogInterface, _: Int) {
                    val id = item.id!!
                    postInboxAction(id, ACTION.MARK_DELETE)
                })
            } else if ((item.isRead && action != ACTION.MARK_READ) || !item.isRead && action != ACTION.MARK_UNREAD) {
                val id = item.id!!
                postInboxAction(id, action)
            }
        }

        inboxAdapter?.let {
            it.setOnLoadMoreListener(
                { getInbox(latestDate, pageSize) },
                binding.inboxListView
            )
        }

        inboxAdapter?.let {
            it.setOnNetWorkRetryListener(object : BaseRecyclerAdapter.OnNetWorkRetryListener {
                override fun onRetry() {
                    if (inboxData.isEmpty()) {
                        inboxAdapter?.showLoadingView()
                    }
                    getInbox(latestDate, pageSize)
                }
            })
        }

        inboxAdapter?.let {
            it.setEnableLoadMore(true)
            it.setLoadMoreView(CustomLoadMoreView())
        }
        getInbox(latestDate, pageSize)
    }

    private fun notifyDataChanged() {
        inboxAdapter!!.showEmptyView(R.layout.layout_empty_inbox)
        inboxAdapter?.update(inboxData)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initRecyclerView()
    }

    private fun showRemoveMessage(onPositiveClickAction: DialogInterface.OnClickListener) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.inbox_remove_msg_title)
            .setMessage(R.string.inbox_remove_msg_subtitle)
            .setPositiveButton(R.string.inbox_remove_msg_remove, DialogInterface.OnClickListener { dialog, which ->
                onPositiveClickAction.onClick(dialog, which)
            })
            .setNegativeButton(R.string.inbox_remove_msg_cancel) { _: DialogInterface, _: Int -> }
            .setCancelable(false)
            .create()
        dialog.setOnShowListener {
            (dialog
                .getButton(AlertDialog.BUTTON_POSITIVE))
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.alert))
        }
        dialog.show()
    }

    companion object {
        const val pageSize = 10
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_inbox
    }
}
