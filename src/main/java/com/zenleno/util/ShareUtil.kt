/*
 * Builds and starts share actions for text and images: plain-text choosers, ACTION_SEND intents
 * limited to one package, and Facebook ShareDialog link or photo posts. Share text comes from
 * string resources through two builders: one picks between two resource sets by the
 * campaignExpired flag, and the other formats a code into a template. Image shares that need a Uri
 * go through getUri, which asks for storage permission with RxPermissions, inserts the bitmap into
 * MediaStore and passes the Uri to a callback. The intent is therefore built later, inside that
 * callback.
 */
package com.zenleno.util

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenleno.R
import java.io.ByteArrayOutputStream

object ShareUtil {

    /**
     * The chooser opens once the storage permission is answered; the stream extra is null when it
     * is denied.
     */
    fun shareImage(bitmap: Bitmap, activity: Activity) {
        // The intent is built inside the callback because getUri delivers the uri only after the
        // permission request is answered.
        getUri(bitmap, activity) { uri ->
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/jpeg"
            share.putExtra(Intent.EXTRA_STREAM, uri)

            activity.startActivity(Intent.createChooser(share, "Share Image"))
        }
    }

    /**
     * Both shareMyResultToOther and shareGoGreenMarkerMessageToOther reach the system chooser
     * through this text/plain builder.
     */
    fun share(share: String, activity: Activity) {
        ShareCompat.IntentBuilder.from(activity)
                .setText(share)
                .setType("text/plain")
                .setChooserTitle("")
                .startChooser()
    }

    fun getGoGreenMarkerShareMessage(activity: Activity, campaignExpired: Boolean): String {
        // True selects the phase2 title, message and url resources, and false selects phase3. The
        // title is followed by a blank line and the message by a single newline.
        return if (campaignExpired) {
            activity.getString(R.string.go_green_facebook_phase2_share_title) + "\n\n" +
                    activity.getString(R.string.go_green_facebook_phase2_share_message) + "\n" +
                    activity.getString(R.string.go_green_facebook_phase2_share_url)
        } else {
            activity.getString(R.string.go_green_facebook_phase3_share_title) + "\n\n" +
                    activity.getString(R.string.go_green_facebook_phase3_share_message) + "\n" +
                    activity.getString(R.string.go_green_facebook_phase3_share_url)
        }
    }

    private fun getGoGreenMyResultShareMessage(activity: Activity, code: String): String {

        // The template's first placeholder gets code and the second gets the share url resource,
        // the same url the Facebook link shares use as their content url.
        return String.format(activity.getString(R.string.go_green_myresult_sharemsg), code,
                activity.getString(R.string.go_green_facebook_share_url))
    }

    fun shareMyResultToFB(activity: Activity, code: String) {
        val shareDialog = ShareDialog(activity)
        // When the dialog cannot show link content, nothing happens and no other share route is
        // tried.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val linkContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(activity.getString(R.string.go_green_facebook_share_url)))
                    .setQuote(getGoGreenMyResultShareMessage(activity, code))
                    .build()
            // NATIVE mode asks the Facebook SDK for the native app dialog.
            shareDialog.show(linkContent, ShareDialog.Mode.NATIVE)
        }
    }

    fun shareMyResultToWhatsapp(activity: Activity, code: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // setPackage limits delivery to that one app. If it is not installed, startActivity throws
        // ActivityNotFoundException, which is caught, so the call returns without showing
        // anything.
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, getGoGreenMyResultShareMessage(activity, code))
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    fun shareMyResultToOther(activity: Activity, code: String) {
        ShareUtil.share(getGoGreenMyResultShareMessage(activity, code), activity)
    }

    fun shareGoGreenMarkerMessageToOther(activity: Activity, campaignExpired: Boolean) {
        ShareUtil.share(getGoGreenMarkerShareMessage(activity, campaignExpired), activity)
    }

    fun shareGoGreenFoundMarkerImageToOther(bitmap: Bitmap, activity: Activity) {
        shareImage(bitmap, activity)
    }

    // onUri runs once the permission result is delivered, with null when it is denied
    private fun getUri(bitmap: Bitmap, activity: Activity, onUri: (Uri?) -> Unit) {
        // Declared outside the subscriber so that it stays null when permission is denied or when
        // insertImage returns null.
        var uri: Uri? = null
        // The cast throws ClassCastException if the caller passes a plain Activity.
        val rxPermission = RxPermissions(activity as FragmentActivity)
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        val bytes = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                        // insertImage writes the bitmap into the shared image collection with the
                        // title "sharing" and returns the content uri as a string, or null on
                        // failure.
                        val path: String? = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "sharing", null)
                        uri = path?.let { Uri.parse(it) }
                    }
                    // Runs on every emission, granted or not, so callers always receive a
                    // callback, possibly with a null uri.
                    onUri(uri)
                }
    }

    fun shareGoGreenFoundMarkerImageToWhatsApp(bitmap: Bitmap, activity: Activity) {
        getUri(bitmap, activity) { uri ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/jpeg"
            intent.setPackage("com.whatsapp")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the MediaStore content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                activity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
            }
        }
    }

    fun shareGoGreenMarkerMessageToWhatsApp(activity: Activity, campaignExpired: Boolean) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, getGoGreenMarkerShareMessage(activity, campaignExpired))
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    fun shareGoGreenMarkerMessageToFacebook(activity: Activity, campaignExpired: Boolean) {
        val shareDialog = ShareDialog(activity)
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val linkContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(activity.getString(R.string.go_green_facebook_share_url)))
                    .setQuote(getGoGreenMarkerShareMessage(activity, campaignExpired))
                    .build()
            shareDialog.show(linkContent, ShareDialog.Mode.NATIVE)
        }
    }

    fun shareFoundMarkerMessageToFacebook(activity: Activity, bitmap: Bitmap) {
        val shareDialog = ShareDialog(activity)
        // The photo is taken straight from the in-memory bitmap, so this path needs neither the
        // storage permission nor a MediaStore insert.
        val photo = SharePhoto.Builder()
                .setBitmap(bitmap)
                .build()
        if (ShareDialog.canShow(SharePhotoContent::class.java)) {
            val content = SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build()
            shareDialog.show(content, ShareDialog.Mode.NATIVE)
        }
    }
}
