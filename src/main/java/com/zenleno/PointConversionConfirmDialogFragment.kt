/*
 * Shows a bottom-sheet confirmation for a point conversion that has already been chosen, and sends
 * it to the member service when confirmed. The two signed point changes come in through the
 * constructor. setUiBeforShow uses the sign of the reward change to decide which point type is
 * shown as the source and which as the target. Confirm passes this dialog to ZenleNoMemberClient
 * as the network callback. On success the dialog dismisses itself and asks the listener to
 * refresh. On error or a failure response it shows a toast and stays open.
 */
package com.zenleno

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutPointConversionConfirmBinding
import com.zenleno.extension.formatValueWithSign
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.ConvertPointRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.view.ProfileTag

class PointConversionConfirmDialogFragment(
    private val activity: Activity,
    private val rewardPointValueDiff: Int,
    private val greenPointValueDiff: Int
) : BottomBaseDialog<PointConversionConfirmDialogFragment>(activity),
    NetworkInterface<BaseAPIResponse, Any> {

    /**
     * Stays null unless set, in which case the close and success callbacks are skipped without
     * error.
     */
    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }
    private lateinit var binding: LayoutPointConversionConfirmBinding

    override fun onCreateView(): View? {
        showAnim(null)
        dismissAnim(null)

        // The binding is only assigned here, and setUiBeforShow reads the lateinit binding, so it
        // depends on onCreateView having run first.
        binding = LayoutPointConversionConfirmBinding.inflate(layoutInflater, null, false)

        return binding?.root
    }

    override fun setUiBeforShow() {
        // Back only dismisses; unlike close, it sends no callback to the listener.
        binding.ivBack?.setOnClickListener {
            dismissWithAnim()
        }

        binding.ivClose?.setOnClickListener {
            dismissWithAnim()

            onDialogClickListener?.onClose()
        }

        // A positive reward point change means green points are converted into reward points
        if (rewardPointValueDiff > 0) {
            // For example, reward +300 and green -150 shows green as the source. A reward change
            // of zero or less takes the else branch.
            initGreenPointToRewardPointLayout()
        } else {
            initRewardPointToGreenPointLayout()
        }

        binding.viewConfirm?.setOnGenericClickListener {
            // Both changes are sent as decimal strings with their signs, e.g. "300" and "-150",
            // and each tap sends a new request.
            convertPoint(
                ConvertPointRequest(
                    rewardPointValueDiff.toString(), greenPointValueDiff.toString()
                )
            )
        }
    }

    /**
     * Reward points are the source here, so the from row shows the reward change and the to row
     * shows the green change, each with its own colour.
     */
    private fun initRewardPointToGreenPointLayout() {
        binding?.apply {
            tvFromValue.setTextColor(ContextCompat.getColor(activity, R.color.shape_green))
            tvFromValue.text = formatValueWithSign(rewardPointValueDiff)

            tvToValue.setTextColor(ContextCompat.getColor(activity, R.color.green_point_color))
            tvToValue.text = formatValueWithSign(greenPointValueDiff)

            tvFromType.text = activity.getString(R.string.point_conversion_reward_point)
            tvToType.text = activity.getString(R.string.point_conversion_green_point)
        }
    }

    private fun initGreenPointToRewardPointLayout() {
        binding?.apply {
            tvFromValue.setTextColor(ContextCompat.getColor(activity, R.color.green_point_color))
            tvFromValue.text = formatValueWithSign(greenPointValueDiff)

            tvToValue.setTextColor(ContextCompat.getColor(activity, R.color.shape_green))
            tvToValue.text = formatValueWithSign(rewardPointValueDiff)

            tvFromType.text = activity.getString(R.string.point_conversion_green_point)
            tvToType.text = activity.getString(R.string.point_conversion_reward_point)
        }
    }

    private fun convertPoint(request: ConvertPointRequest) {
        // The results come back through the three overrides below, which receive this tag but do
        // not check it.
        val mProfileTag = ProfileTag("TAG_CONVERT_POINT")
        ZenleNoMemberClient(activity).convertPoint(this, request, mProfileTag)
    }

    override fun onError(t: Throwable, tag: Any, feedBack: NetworkFeedBack) {
        // The dialog is not dismissed, so the user can tap confirm again.
        Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: Any, feedBack: NetworkFeedBack) {
        Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: Any, feedBack: NetworkFeedBack) {
        // It dismisses first and then signals the listener, so the listener runs after the dismiss
        // has started.
        dismissWithAnim()

        onDialogClickListener?.onRefreshPoint()
    }

    interface OnDialogClickListener {
        fun onClose()

        fun onRefreshPoint()
    }
}
