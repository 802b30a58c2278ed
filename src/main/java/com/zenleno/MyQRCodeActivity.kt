/*
 * Shows the signed-in member's name, level card and a referral QR code, and raises the screen
 * brightness while the screen is visible. Each onResume requests the QR code through
 * ZenleNoMemberClient with a string tag. The reply comes back through the NetworkInterface
 * callbacks: a success draws the bitmap, and a block-user error code shows a blocking dialog.
 * onResume records the current brightness and mode before changing anything, and onPause puts them
 * back, both only when the app may write system settings. Without that permission the activity
 * asks once, through an alert that leads to the settings grant.
 */
package com.zenleno

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutMyQrCodeBinding
import com.zenleno.extension.allowWritePermission
import com.zenleno.extension.getAutoBrightnessMode
import com.zenleno.extension.getBrightness
import com.zenleno.extension.getCanWrite
import com.zenleno.extension.setAutoBrightness
import com.zenleno.extension.setBrightness
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.network.ErrorCode
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.MemberReferralQRResponse
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.zenleno.util.QRCodeUtil
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class MyQRCodeActivity : PopFromBottomActivity(), NetworkInterface<BaseAPIResponse, String> {
    private lateinit var binding: LayoutMyQrCodeBinding
    private var preBrightness // 记录屏幕亮度值
        = 0
    private var brightnessMode // 记录屏幕亮度模式
        = 0
    private val postBrightness = 255

    /**
     * Created on the first resume that needs it and reused afterwards, so repeated resumes do not
     * stack new dialogs.
     */
    var alertDialog: AlertDialog? = null
    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        // Tags match the one passed in getMemberQRCode; other tags are ignored.
        when (tag) {
            "TAG_GET_MEMBER_QR_CODE" -> {
                if (item is MemberReferralQRResponse) {
                    // The QR content from the response is drawn in black at 262 by 302 dp,
                    // converted to pixels for the current density.
                    binding.qrCodeImageView.setImageBitmap(QRCodeUtil.createQRCodeBitmap(
                        item.memberQR,
                        UIUtil.convertDpToPx(this, 262.0f).toInt(),
                        UIUtil.convertDpToPx(this, 302.0f).toInt(),
                        "utf-8",
                        "",
                        "",
                        Color.BLACK,
                        0,
                        null,
                        0.2f,
                        null
                    ))
                }
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when(tag) {
            "TAG_GET_MEMBER_QR_CODE" -> {
                // 9997用戶違規
                if (item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                    showBlockUserDialog(this, item.errmsg)
                }
            }
        }
    }

    /**
     * Transport errors are ignored, which leaves the QR image unchanged.
     */
    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
    }

    override fun getLayoutId(): Int = R.layout.layout_my_qr_code

    override fun initView() {
        binding = LayoutMyQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sessions = Sessions.getInstance()
        val userInfo = sessions.userInfo
        userInfo.nickname?.let { binding.nameView.setTextWithString(it) }
        // Levels 1 to 3 each pick their own card; any other level falls back to the level 1 card.
        binding.imageCard.setImageResource(
            when(userInfo.level) {
                1 -> R.drawable.member_card_lv1
                2 -> R.drawable.member_card_lv2
                3 -> R.drawable.member_card_lv3
                else -> R.drawable.member_card_lv1
            }
        )
        binding.cancelImageView.setOnClickListener {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // The QR code is requested on every resume, not only when the activity is first created.
        getMemberQRCode()
        val context: Context = this
        // 记录目前的屏幕亮度值及模式
        preBrightness = context.getBrightness()
        // Captured before the brightness is raised below; otherwise onPause would restore 255
        // instead of the user's own setting.
        brightnessMode = context.getAutoBrightnessMode()

        if (!context.getCanWrite()) {
            // 引导用户开启系统设置权限
            if (!AppPreference.getInstance().isAppSettingShown()) {
                if (alertDialog == null) {
                    alertDialog = AlertDialog.Builder(context)
                        .setMessage(R.string.request_app_setting_title)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.common_ok
                        ) { dialog, which -> allowWritePermission() }
                        .setNegativeButton(
                            R.string.common_cancel
                        ) { dialog, which ->
                            // 用户拒绝授予权限
                        }
                        .create()
                }
                // alertDialog is non-null here because it was just created if it was missing.
                if (!alertDialog?.isShowing!!) {
                    alertDialog?.show()
                }
                // Stored after the first prompt, so later resumes skip asking even if the user
                // declined.
                AppPreference.getInstance().setAppSettingShown()
            }
        } else {
            // 设置屏幕亮度为255  最高亮度
            context.setBrightness(postBrightness)
        }
    }

    override fun onPause() {
        super.onPause()
        val context: Context = this
        /**
         * 还原屏幕亮度值及亮度模式
         */
        if (context.getCanWrite()) {
            context.setBrightness(preBrightness)
            context.setAutoBrightness(brightnessMode)
        }
    }

    /**
     * 取得指定用戶的QR Code
     */
    private fun getMemberQRCode() {
        ZenleNoMemberClient(this).getMemberQRCode(this, "TAG_GET_MEMBER_QR_CODE")
    }

    companion object {
        /**
         * Launches with no extras; all the data shown comes from Sessions and the network.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyQRCodeActivity::class.java))
        }
    }
}
