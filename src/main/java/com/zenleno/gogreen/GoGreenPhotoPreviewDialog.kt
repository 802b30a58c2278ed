/*
 * Shows a bottom dialog that previews a bitmap in a square view and lets the user retake or
 * confirm it. setUiBeforShow relies on the binding that onCreateView inflates to size the preview
 * and wire the buttons. Confirm passes on the bitmap that ScreenShott returns for previewPhoto,
 * not the bitmap b given to the constructor.
 */
package com.zenleno.gogreen

import android.app.Activity
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.GoGreenUploadPhotoReviewBinding

class GoGreenPhotoPreviewDialog(
        val activity: Activity,
        val b: Bitmap,
        val onReTakeClicked: () -> Unit,
        val onPhotoConfirmClicked: (Bitmap) -> Unit
) :
    BottomBaseDialog<GoGreenPhotoPreviewDialog>(activity) {

    private lateinit var binding: GoGreenUploadPhotoReviewBinding
    override fun onCreateView(): View {
        binding = GoGreenUploadPhotoReviewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {
        val displaymetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
        // The screen width in pixels is used for both sides of the square preview.
        var height = displaymetrics.widthPixels

        binding.closeView.setOnClickListener {
            this.dismiss()
        }
        binding.apply {

            // Widths above 1000 pixels are capped at 800, so a 1080-pixel screen gives an 800x800
            // preview, while a width of 1000 or less is kept as is.
            if(height > 1000) {
                height = 800;
            }
            val params = LinearLayout.LayoutParams(
                    height,
                    height
            ) // value is in pixels
            params.setMargins(20, 20, 20, 20)

            previewPhoto.layoutParams = params
            previewPhoto.setImageBitmap(b)
            // Retake and confirm both run their callback before they dismiss the dialog.
            previewReTake.setOnClickListener {
                onReTakeClicked()
                this@GoGreenPhotoPreviewDialog.dismiss()
            }
            previewConfirm.setOnClickListener {
                // Take screenshot of the view
                val instance =  ScreenShott.getInstance()
                val bitmap: Bitmap = instance.takeScreenShotOfView(previewPhoto)

                onPhotoConfirmClicked(bitmap)
                this@GoGreenPhotoPreviewDialog.dismiss()
            }
        }
    }
}
