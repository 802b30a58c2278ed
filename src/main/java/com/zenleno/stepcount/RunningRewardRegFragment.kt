/*
 * Shows an event's terms and lets the user join the event. Tapping the agree view sends a join
 * request for parentEvent.id. A successful TAG_JOIN_EVENT reply shows a dialog that cannot be
 * cancelled, and its button opens RunningRewardMainFragment. Failed replies and errors leave the
 * screen unchanged.
 */
package com.zenleno.stepcount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenleno.R
import com.zenleno.databinding.LayoutRunningRewardRegBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.JoinEventRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.view.SimpleBottomSheetDialog_V2

class RunningRewardRegFragment : RunningRewardBaseFragment(), NetworkInterface<BaseAPIResponse, String> {

    /**
     * Valid only between onCreateView and onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: LayoutRunningRewardRegBinding? = null
    private val binding
        get() = _binding!!

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(view: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRunningRewardRegBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Each tap sends its own join request.
        binding.agreeTandcView.setOnClickListener {
            joinEvent()
        }
        // Terms are loaded only when parentEvent.tnc is present; otherwise the view stays empty.
        parentEvent.tnc?.let {
            binding.tandcView.loadDataWithDefaultPadding(it)
        }
    }

    /**
     * Sets isBack on the toolbar event before the base class posts it.
     */
    override fun postToolBarEvent(event: RunningRewardToolBarEvent) {
        event.isBack = true
        super.postToolBarEvent(event)
    }

    private fun joinEvent() {
        val client: ZenleNoMemberClient = ZenleNoMemberClient(activity)

        // JoinEventRequest takes the id as a string, so it is converted here.
        val request = JoinEventRequest(
                eventId = parentEvent.id.toString()
        )
        client.joinEvent(this, request, "TAG_JOIN_EVENT")
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        if ("TAG_JOIN_EVENT".equals(tag)) {
            showSuccessDialog()
        }
    }

    private fun showSuccessDialog() {
        val successDialog =
            SimpleBottomSheetDialog_V2(
                context,
                R.string.step_count_sunscribe_success,
                R.string.step_count_sunscribe_start_now
            )
        successDialog.setOnDialogClickListener(object :
            SimpleBottomSheetDialog_V2.OnDialogClickListener {

            // Opens the main step screen; this handler does not dismiss the dialog.
            override fun onSubmitClick(v: View) {
                start(RunningRewardMainFragment())
            }

        })
        // Both flags together leave the submit button as the only way forward from the dialog.
        successDialog.setCancelable(false)
        successDialog.setCanceledOnTouchOutside(false)
        successDialog.show()
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
    }

    override fun onError(
        t: Throwable,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
