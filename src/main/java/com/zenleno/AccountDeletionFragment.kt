/*
 * Lets the user pick one deletion reason, accept a terms checkbox and confirm, then posts the
 * deletion request and, once the server accepts it, signs the user out and returns to sign-in.
 * Network results come back through onSuccessResponse and onFailureResponse, told apart by the tag
 * string each request was sent with. The reason checkboxes act as a single-choice group. The
 * submit button's colours only mirror whether a reason and the terms box are both checked, and
 * tcCheckBoxChecking is the gate the submit click actually relies on.
 */
package com.zenleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutAccountDeletionBinding
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.response.SignOutResponse
import com.zenleno.network.wwhk.request.DeleteAccountRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.preference.Sessions
import com.zenleno.util.ActivityUtils

class AccountDeletionFragment : BackBaseFragment(), View.OnFocusChangeListener,
    NetworkInterface<BaseAPIResponse, String> {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter's !!
     * throws if it is read outside that window, e.g. from a callback arriving after the view is
     * gone.
     */
    private var _binding: LayoutAccountDeletionBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled in onEnterAnimationEnd, so tcCheckBoxChecking and deleteAccountRequest must not run
     * before then or the lateinit access throws.
     */
    private lateinit var checkboxList: List<CheckBox>


    override fun getLayoutId(): Int {
        return R.layout.layout_account_deletion
    }

    override fun initView(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutAccountDeletionBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        // Deletion succeeded, but the user is only told here; the sign-out starts when they
        // confirm the success dialog.
        if (tag == "TAG_DELETE_ACCOUNT") {
            showSuccessDialog()
        } else if (tag == "TAG_SIGN_OUT") {
            // A response of another type gives null here, so nothing happens.
            val data = item as? SignOutResponse
            if (data?.result == true) {
                // setAppStart runs only when logout reports success, after the sign-in screen has
                // been started.
                if (Sessions.getInstance().logout()) {
                    ActivityUtils.startClearActivityToSignIn(activity)
                    Sessions.getInstance().setAppStart(true)
                }
            }
        }

    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        if (tag == "TAG_DELETE_ACCOUNT") {
            Toast.makeText(context, item.errmsg, Toast.LENGTH_SHORT).show()
        } else if (tag == "TAG_SIGN_OUT") {
            Toast.makeText(context, item.errmsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        checkboxList = arrayListOf(
            binding.profileAccountDeletionAnswer1,
            binding.profileAccountDeletionAnswer2,
            binding.profileAccountDeletionAnswer3,
            binding.profileAccountDeletionAnswer4,
            binding.profileAccountDeletionAnswer5,
            binding.profileAccountDeletionAnswerOther
        )

        // Checking one reason unchecks the rest, so at most one reason stays checked.
        for (box in checkboxList) {
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Order matters: unchecking the others fires their listeners, which call
                    // disableBtnSubmit, and enabling afterwards leaves the button enabled. E.g.
                    // with reason 1 checked and the terms ticked, checking reason 3 unchecks
                    // reason 1 and greys the button, then reason 3's branch re-enables it.
                    setUnChecked(box, checkboxList)
                    if (binding.profileAccountDeletionTcCheckbox.isChecked) {
                        enableBtnSubmit()
                    }
                } else {
                    // Unchecking the only checked reason leaves none, so the button greys; this
                    // branch also runs for boxes unchecked by setUnChecked.
                    disableBtnSubmit()
                }
            }
        }

        binding.profileAccountDeletionTcCheckbox.setOnCheckedChangeListener { _, _ ->
            tcCheckBoxChecking()
        }

        binding.btnBack.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        // The button stays clickable while greyed; this check is what blocks the dialog unless a
        // reason and the terms box are both checked.
        binding.btnSubmit.setOnClickListener {
            if (tcCheckBoxChecking()) {
                showDeleteAccountDialog()
            }
        }
    }

    override fun onFocusChange(view: View?, isFocusing: Boolean) {
    }

    private fun signOut() {
        val client = QQMemberClient(activity)
        Thread()?.run {
            client.signOut(this@AccountDeletionFragment, "TAG_SIGN_OUT")
        }
    }

    private fun showDeleteAccountDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_delete_account_title)
            .setPositiveButton(R.string.album_confirm) { _, _ ->
                deleteAccountRequest()
            }
            .setNegativeButton(R.string.common_cancel) { _, _

            ->

            }
            .setCancelable(false)
            .create()

        dialog.show()
    }

    private fun showSuccessDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_account_deletion_success_message)
            .setPositiveButton(R.string.profile_account_deletion_btn_confirm) { _, _ ->
                signOut()
            }
            .setCancelable(false)
            .create()

        dialog.show()
    }

    private fun deleteAccountRequest() {

        // Sends the label of each checked box. Because the other box is in checkboxList, choosing
        // it sends its label followed by the typed reason, e.g. two entries: the other label and
        // "too many emails".
        val deletionAnswerList = ArrayList<String>()
        val otherReason = binding.otherReason.editableText.toString()
        for (checkbox in checkboxList) {
            if (checkbox.isChecked) {
                deletionAnswerList.add(checkbox.text.toString())
            }
        }
        if (binding.profileAccountDeletionAnswerOther.isChecked) {
            deletionAnswerList.add(otherReason)
        }

        val deleteAccountRequest = DeleteAccountRequest(2, deletionAnswerList)
        val client = ZenleNoMemberClient(activity)
        client.postDeleteAccount(this, deleteAccountRequest, "TAG_DELETE_ACCOUNT")
    }

    // ============================================================================================
    // Back Event
    // ============================================================================================
    override fun onBackPressedSupport(): Boolean {
        // Returning true marks the back press as handled, so it goes no further than this pop.
        pop()
        return true
    }

    // ============================================================================================
    // Check Boxes and buttons
    // ============================================================================================

    private fun tcCheckBoxChecking(): Boolean {
        // Scans all reasons without stopping early; any checked one counts.
        var atLeastOneChecked = false
        for (checkboxIterate in checkboxList) {
            if (checkboxIterate.isChecked){
                atLeastOneChecked = true
            }
        }

        // Also syncs the button colours, so they match the result returned.
        return if (atLeastOneChecked && binding.profileAccountDeletionTcCheckbox.isChecked) {
            enableBtnSubmit()
            true
        } else {
            disableBtnSubmit()
            false
        }

    }

    private fun enableBtnSubmit() {
        binding.btnSubmit.setTextColor(requireContext().getColor(R.color.shape_green))
        binding.btnSubmit.setBackgroundResource(R.drawable.ripple_button_stroke)
    }

    private fun disableBtnSubmit() {
        binding.btnSubmit.setTextColor(requireContext().getColor(R.color.grey_semi))
        binding.btnSubmit.setBackgroundResource(R.drawable.ripple_button_stroke_grey)
    }

    /**
     * Compares by reference, so only the passed box keeps its state. The others are set false; a
     * box that is already false does not change and fires no listener.
     */
    private fun setUnChecked(target: CheckBox, checkboxList: List<CheckBox>) {
        for (i in checkboxList.indices){
            if (checkboxList[i] != target) {
                checkboxList[i].isChecked = false
            }
        }
    }
}
