/*
 * Runs the share step chosen in the congratulation dialog. It first fills the dialog's hidden
 * result layout with the bin count and the activity's captured map image. After a short delay it
 * snapshots that layout, stores the bitmap on the activity and sends it through the ShareUtil call
 * for the chosen Sharer. The dialog is read from a Ref holder when the callback runs, so the
 * holder must be filled by then. A go_green_share event carrying the bin id is logged after each
 * share.
 */
package com.zenleno.gogreen

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.quantumgraph.sdk.QG
import com.zenleno.R
import com.zenleno.network.wwhk.response.AddRecycleBinResponse
import com.zenleno.util.ShareUtil
import com.zenleno.view.TextView

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class GoGreenActivityShowCongratulationDialog2(private val dialogRef: Ref.ObjectRef<GoGreenCongratulationDialog>,
                                               private val data: AddRecycleBinResponse.Data,
                                               private val activity: GoGreenActivity
): (GoGreenShareDialog.Sharer) -> Unit {
    override fun invoke(sharer: GoGreenShareDialog.Sharer) {
        // An empty holder raises UninitializedPropertyAccessException with the message of an unset
        // lateinit property, rather than failing later on a null view lookup.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        val relativeLayout = dialog.findViewById<RelativeLayout>(R.id.result_rootlayout)
        val image = dialog.findViewById<ImageView>(R.id.result)
        dialog.findViewById<TextView>(R.id.go_green_prepare_sharing_point).text = data.count.toString()
        image.setImageBitmap(activity.screenCaptureMapAndPin)
        // A Handler built with no argument binds to the calling thread's Looper, so this callback
        // must run on a thread that has one. The Runnable then runs on that thread 100 ms later.
        val handler = Handler()
        handler.postDelayed(Runnable {
            // Show the result layout only long enough to capture it as the share image
            relativeLayout.visibility = View.VISIBLE
            val bitmap = ScreenShott.getInstance().takeScreenShotOfView(relativeLayout)
            // The !! throws NullPointerException if the screenshot comes back null, and then
            // nothing is shared or logged.
            activity.sharingImage = bitmap!!
            relativeLayout.visibility = View.GONE

            when(sharer) {
                GoGreenShareDialog.Sharer.FACEBOOK -> {
                    ShareUtil.shareFoundMarkerMessageToFacebook(activity, activity.sharingImage)


                }
                GoGreenShareDialog.Sharer.WHATSAPP -> {
                    ShareUtil.shareGoGreenFoundMarkerImageToWhatsApp(
                        activity.sharingImage,
                        activity
                    )


                }
                GoGreenShareDialog.Sharer.OTHER -> {
                    ShareUtil.shareGoGreenFoundMarkerImageToOther(activity.sharingImage, activity)

                }
            }
            // Runs after the share call returns, for every Sharer value, so the event records that
            // sharing started.
            val revenuePropertydata = JSONObject()
            revenuePropertydata.put("Bin_id", data.id)
            QG.getInstance(activity).logEvent("go_green_share",revenuePropertydata)


        }, 100)
    }
}
