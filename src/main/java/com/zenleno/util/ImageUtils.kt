package com.zenleno.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {

    /**
     * Compresses the image and returns it as Base64 on one line, as the profile image is sent.
     */
    fun encodeToBase64(image: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int): String {
        val stream = ByteArrayOutputStream()
        image.compress(compressFormat, quality, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Null when the text is not Base64 of an image.
     */
    fun decodeBase64(input: String): Bitmap? {
        return try {
            val bytes = Base64.decode(input, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
