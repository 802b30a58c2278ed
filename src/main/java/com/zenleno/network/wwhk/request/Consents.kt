/*
 * Holds the user's contact consents as "y"/"n" strings, with tnc fixed to "y". Companion helpers
 * convert between those strings and Booleans.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class Consents(@SerializedName("sms") var sms_imApps: String, @SerializedName("email") var email: String,
               @SerializedName("mail") var post: String) {
    @SerializedName("tnc")
    var tnc = "y"


    companion object {
        fun toConsentBool(string: String): Boolean {
            // Lowercases the input first, so "Y" and "y" both give true; "n" or any other text
            // gives false.
            return when (string.lowercase()) {
                "y" -> true
                else -> false
            }
        }

        fun toConsentString(bool: Boolean): String {
            return if (bool) "y" else "n"
        }
    }
}
