package com.zenleno.util

import java.security.SecureRandom

object StringUtil {

    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private const val DIGITS = "0123456789"
    private val secureRandom = SecureRandom()

    /**
     * Parses a resource id read from a layout attribute without its "@", for example
     * "2131689472". Text that is not a number, such as a literal label, gives 0, which marks "no
     * resource".
     */
    fun string2int(value: String?): Int {
        return value?.trim()?.toIntOrNull() ?: 0
    }

    /**
     * A random string of letters and digits, as a password for accounts that sign in through
     * Facebook or WeChat. From length 2 on it holds at least one letter and one digit, so it
     * passes the password rule.
     */
    fun random(length: Int): String {
        val chars = LETTERS + DIGITS
        while (true) {
            val result = String(CharArray(length.coerceAtLeast(0)) { chars[secureRandom.nextInt(chars.length)] })
            if (length < 2 || (result.any { it in LETTERS } && result.any { it in DIGITS })) {
                return result
            }
        }
    }
}
