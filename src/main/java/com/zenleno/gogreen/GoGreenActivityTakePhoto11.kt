/*
 * Handles a permission result. When permission is granted and some app can handle
 * ACTION_IMAGE_CAPTURE, it creates an image file on the activity, wraps it in a FileProvider
 * content URI and starts the capture with the given resultCode, so the photo is written into that
 * file. A denied permission, no camera app or a failed file creation each end quietly, with no
 * capture started.
 */
package com.zenleno.gogreen

import android.content.Intent
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.IOException

class GoGreenActivityTakePhoto11(private val activity: GoGreenActivity, private val resultCode: Int): (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(activity.packageManager) != null) {
                // On IOException photoFile is set to null, which also clears any file left from an
                // earlier capture.
                activity.photoFile = try {
                    activity.createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                if (activity.photoFile != null) {
                    // The authority is the package name plus ".fileprovider", and it has to match
                    // the FileProvider declared for the app.
                    val photoUri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".fileprovider", activity.photoFile!!)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivityForResult(intent, resultCode)
                }
            }
        }
    }
}
