/*
 * A bottom sheet that congratulates the user on Go Green points and offers a share button.
 * onCreateView inflates the layout and stores its binding, and setUiBeforShow then reads that
 * binding to fill the text and attach listeners. Tapping share first asks for storage permission.
 * Only after it is granted does the sharing dialog open, receiving the caller's callback
 * unchanged.
 */
package com.zenleno.gogreen

import android.Manifest
import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenleno.R
import com.zenleno.databinding.LayoutGoGreenCongratulationsBinding

class GoGreenCongratulationDialog(val activity: Activity, val grainPoint: Int, val onSharingButtonClicked: (sharer: GoGreenShareDialog.Sharer) -> Unit) : BottomBaseDialog<GoGreenCongratulationDialog>(activity) {

    private lateinit var binding: LayoutGoGreenCongratulationsBinding

    override fun setUiBeforShow() {
        // A positive count is inserted into the gained message, so 5 gives the template filled
        // with "5". Zero or a negative count uses the fixed zero-point text at 19sp and relabels
        // the share button.
        if (grainPoint > 0) {
            binding.congTextView.setTextWithString(
                    String.format(context.getString(R.string.go_green_congratulation_gained), grainPoint.toString()))
        } else {
            binding.congTextView.setText(context.getString(R.string.go_green_congratulation_gained_point_zero))
            binding.congTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            binding.shareView.setText(context.getText(R.string.go_green_congratulation_share))
        }
        binding.closeView.setOnClickListener {
            dismiss()
        }
        binding.shareView.setOnClickListener {
            // Sharing needs storage access; the share dialog only opens once it is granted
            RxPermissions(activity as FragmentActivity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            // A denied request does nothing.
                            GoGreenShareDialog(context, onSharingButtonClicked).show()
                        }
                    }
        }
    }

    override fun onCreateView(): View {
        val view = View.inflate(context, R.layout.layout_go_green_congratulations, null)
        // The binding must be set here before setUiBeforShow reads it, since it is lateinit.
        binding = LayoutGoGreenCongratulationsBinding.bind(view)
        return view
    }
}
