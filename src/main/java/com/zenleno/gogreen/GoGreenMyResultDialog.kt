/*
 * Shows a bottom dialog with the user's group name, score, campaign period and member list, lets
 * the user copy or share their own referral code, and passes a friend's code to a callback
 * supplied by the caller. onCreateView inflates the layout and binds the nested status layer.
 * setUiBeforShow then wires the listeners and fills the views through refresh using the
 * constructor data. When the caller's join request finishes, it passes the server's code to
 * setApiCallback. That method either calls triggerGroupRefresh or shows a message in the status
 * layer, which the shared AnimateBuilder slides in and its own button hides.
 */
package com.zenleno.gogreen

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutGoGreenMyresultBinding
import com.zenleno.databinding.LayoutGoGreenResultPageStatusBinding
import com.zenleno.network.wwhk.response.GetMyRecycleResultResponse
import com.zenleno.util.AnimateBuilder
import com.zenleno.util.ShareUtil

import java.util.Locale

/**
 * MyResult 底部弹窗：显示队伍成绩和自己的邀请码，并可输入朋友的邀请码加入队伍。
 */
class GoGreenMyResultDialog(val c: Activity, val data: GetMyRecycleResultResponse.Result, val onConfirmButtonClicked: (referalCode:String) -> Unit, val triggerGroupRefresh: () -> Unit) : BottomBaseDialog<GoGreenMyResultDialog>(c) {
    /**
     * JOIN_SUCCESS and the JOIN_FAIL_* values are compared against the errorCode given to
     * setApiCallback. A code that matches none of them still clears the input but shows no
     * message.
     */
    val JOIN_SUCCESS = 0        // 加入成功
    private lateinit var binding: LayoutGoGreenMyresultBinding
    private lateinit var memberAdapter: GoGreenResultMemberAdapter
    private lateinit var statusBinding: LayoutGoGreenResultPageStatusBinding
    /**
     * One builder is shared by showOutOfRange and closeStatusLayer, and each one points it at the
     * target view before starting its animation.
     */
    private val builder = AnimateBuilder.Builder()
    val clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val JOIN_FAIL_TEAM_IS_FULL = 31         // 加入失败：当前分组已满，不可加入
    val JOIN_FAIL_ALREADY_HAVE_TEAM = 32    // 加入失败：当前已经加入其他分组
    val JOIN_FAIL_CODE_INVALID = 33         // 加入失败: 邀请码无效
    val JOIN_FAIL_OTHERS = 34               // 加入失败: 其他错误
    val JOIN_FAIL_CODE_INCORRECT_35 = 35    // 加入失败：邀请码不正确
    val JOIN_FAIL_CODE_INCORRECT_36 = 36    // 加入失败：邀请码不正确

    override fun onCreateView(): View {
        val rootView = LayoutGoGreenMyresultBinding.inflate(LayoutInflater.from(context)).root
        // The inflated root is bound again, and the status layer is looked up inside it by id, so
        // both bindings refer to the same view tree.
        binding = LayoutGoGreenMyresultBinding.bind(rootView)
        statusBinding = LayoutGoGreenResultPageStatusBinding.bind(rootView.findViewById(R.id.result_status))
        return rootView
    }

    override fun setUiBeforShow() {


        binding.goGreenMyresultClose.setOnClickListener { dismiss() }

        memberAdapter = GoGreenResultMemberAdapter()
        binding.myresultTeamRecordlist.layoutManager = LinearLayoutManager(c)
        binding.myresultTeamRecordlist.adapter = memberAdapter

        // When Memory holds no referral, the code label keeps whatever text the layout gives it.
        Memory.currentReferral?.apply {
            binding.myresultReferralCode.text = referralCode
        }

        // 点击复制到剪切板
        binding.myresultReferralCode.setOnClickListener {
            // This copies the label's current text rather than Memory's value, so the clipboard
            // gets exactly what the user sees.
            var clip = ClipData.newPlainText("RANDOM UUID", binding.myresultReferralCode.text)
            clipboard.setPrimaryClip(clip)
            statusBinding.resultTitle.text = context.getString(R.string.go_green_myresult_copy)
            showOutOfRange(statusBinding.root)
        }

        // 点击分享图标
        binding.myresultShareReferralCode.setOnClickListener {
            // Each share target reads the referral code from Memory at tap time and does nothing
            // if that code is null.
            GoGreenShareDialog(context, object : (GoGreenShareDialog.Sharer) -> Unit {
                override fun invoke(sharer: GoGreenShareDialog.Sharer) {
                    when (sharer) {
                        GoGreenShareDialog.Sharer.FACEBOOK -> {
                            Memory.currentReferral?.referralCode?.let { ShareUtil.shareMyResultToFB(c, it) }
                        }
                        GoGreenShareDialog.Sharer.WHATSAPP -> {
                            Memory.currentReferral?.referralCode?.let { ShareUtil.shareMyResultToWhatsapp(c, it) }
                        }
                        GoGreenShareDialog.Sharer.OTHER -> {
                            Memory.currentReferral?.referralCode?.let { ShareUtil.shareMyResultToOther(c, it) }
                        }
                    }
                }
            }).show()
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when the input holds non-whitespace text, so an input
                // of "  " leaves it disabled.
                binding.myresultJoincodeConfirm.isEnabled = !(s == null || s.isBlank())
            }
        }

        binding.myresultJoincodeEdtext.addTextChangedListener(textWatcher)

        binding.myresultJoincodeConfirm.setOnClickListener {
            if (it.isEnabled) {
                // 点击确认按钮，将邀请码转成大写后回调
                val token = binding.myresultJoincodeEdtext.editableText.toString()
                // The code is sent upper-cased with locale-neutral rules, so "ab12" becomes "AB12".
                onConfirmButtonClicked(token.uppercase(Locale.ROOT))
            }
        }

        statusBinding.gotIt.setOnClickListener {
            closeStatusLayer(statusBinding.root)
        }

        // This must run after memberAdapter is created, because refresh calls
        // memberAdapter.refresh and the lateinit would otherwise still be unset.
        refresh(data)
    }

    fun refresh(data: GetMyRecycleResultResponse.Result){

        binding.myresultTeamName.text = data.groupName

        // With more than one member the score is labelled as a team score. With a single member,
        // such as the user alone, the same teamScore is labelled as the user's own score.
        if (data.groupMembers.size > 1) {
            binding.myresultTeamScore.text = context.getString(R.string.go_green_myresult_teamscore).format(data.teamScore)
        } else {
            binding.myresultTeamScore.text = context.getString(R.string.go_green_myresult_yourscore).format(data.teamScore)
        }

        // If Memory holds no campaign data, this line is skipped and the period text keeps its
        // previous value.
        Memory.currentRecycleCampaignResponse?.data?.apply {
            binding.myresultTeamPeriod.text =  "$title: $startDateFormat - $endDateFormat"
        }


        // 刷新队伍成员列表
        memberAdapter.refresh(data.groupMembers)
    }

    // 在调用show() 之后设置的才能生效。
    fun setApiCallback(errorCode: Int) {
        // The input is cleared for every code, including success, and the watcher then disables
        // the confirm button again.
        binding.myresultJoincodeEdtext.setText("")
        if (errorCode == JOIN_SUCCESS) {
            // On success no status message is shown; only triggerGroupRefresh is invoked.
            triggerGroupRefresh()
        }else if (errorCode == JOIN_FAIL_TEAM_IS_FULL) {       // 加入失败：当前分组已满，不可加入
            statusBinding.resultTitle.text = context.getString(R.string.go_green_myresult_team_is_full)
            showOutOfRange(statusBinding.root)
        } else if (errorCode == JOIN_FAIL_ALREADY_HAVE_TEAM) {  // 加入失败：当前已经加入其他分组
            statusBinding.resultTitle.text = context.getString(R.string.go_green_myresult_friend_joined)
            showOutOfRange(statusBinding.root)
        } else if (errorCode == JOIN_FAIL_CODE_INVALID) {       // 加入失败: 邀请码无效
            statusBinding.resultTitle.text = context.getString(R.string.go_green_myresult_wrongcode)
            showOutOfRange(statusBinding.root)
        } else if (errorCode == JOIN_FAIL_OTHERS) {             // 加入失败: 其他错误
            statusBinding.resultTitle.text = context.getString(R.string.go_green_myresult_unknow)
            showOutOfRange(statusBinding.root)
        } else if (errorCode == JOIN_FAIL_CODE_INCORRECT_35 || errorCode == JOIN_FAIL_CODE_INCORRECT_36) {
            statusBinding.resultTitle.text = context.getString(R.string.go_green_myresult_incorrect_code)
            showOutOfRange(statusBinding.root)
        }
    }



    /**
     * Both animation helpers are synchronized on the dialog, so the afterShow call and the
     * animation call of a show and a hide cannot interleave on the shared builder.
     */
    @Synchronized
    private fun showOutOfRange(v: View) {
        builder.afterShow(v)
        builder.showStartAnimation()
    }

    @Synchronized
    private fun closeStatusLayer(v: View) {
        builder.afterShow(v)
        builder.showHiddenAnimation()
    }
}
