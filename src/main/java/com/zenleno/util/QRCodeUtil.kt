package com.zenleno.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeUtil {

    /**
     * Draws content as a QR code of width × height pixels.
     *
     * A blank characterSet, errorCorrectionLevel ("L", "M", "Q" or "H") or margin (quiet zone in
     * modules) keeps ZXing's default. Dark modules take colorBlack, or the matching pixel of
     * bitmapBlack scaled to the code's size when one is given; light modules take colorWhite. A
     * logo, when given, is drawn in the centre at logoPercent (0 to 1) of the width; a raised
     * error-correction level keeps such a code readable. Null for blank content, a size of 0 or
     * less, or content ZXing cannot encode.
     */
    fun createQRCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        characterSet: String?,
        errorCorrectionLevel: String?,
        margin: String?,
        colorBlack: Int,
        colorWhite: Int,
        logoBitmap: Bitmap?,
        logoPercent: Float,
        bitmapBlack: Bitmap?
    ): Bitmap? {
        if (content.isNullOrBlank() || width <= 0 || height <= 0) {
            return null
        }
        val hints = HashMap<EncodeHintType, Any>()
        if (!characterSet.isNullOrBlank()) {
            hints[EncodeHintType.CHARACTER_SET] = characterSet
        }
        if (!errorCorrectionLevel.isNullOrBlank()) {
            hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel.trim().uppercase()
        }
        if (!margin.isNullOrBlank()) {
            hints[EncodeHintType.MARGIN] = margin.trim()
        }
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            // also an unknown error-correction level or a margin that is not a number
            return null
        }

        val pattern = bitmapBlack?.let { Bitmap.createScaledBitmap(it, width, height, false) }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) {
                    pattern?.getPixel(x, y) ?: colorBlack
                } else {
                    colorWhite
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        if (logoBitmap != null && logoPercent > 0f && logoPercent < 1f) {
            addLogo(bitmap, logoBitmap, logoPercent)
        }
        return bitmap
    }

    /**
     * Scales the logo to logoPercent of the code's width, keeping its aspect ratio, and centres it.
     */
    private fun addLogo(qrCode: Bitmap, logo: Bitmap, logoPercent: Float) {
        if (logo.width <= 0 || logo.height <= 0) return
        val logoWidth = (qrCode.width * logoPercent).toInt()
        val logoHeight = logoWidth * logo.height / logo.width
        val left = (qrCode.width - logoWidth) / 2
        val top = (qrCode.height - logoHeight) / 2
        Canvas(qrCode).drawBitmap(logo, null, Rect(left, top, left + logoWidth, top + logoHeight), null)
    }
}
