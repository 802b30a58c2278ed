/*
 * Holds pattern strings and checks in a companion object, so Kotlin callers use them without an
 * instance and @JvmStatic gives Java static getters. Every check uses a whole-string match.
 */
package com.zenleno.util

import android.util.Patterns
import kotlin.text.Regex

class Validator {
    companion object {
        @JvmStatic
        val EMAIL_REGEX = "^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})"
        @JvmStatic
        val PHONE_REGEX = "(?<!\\d)\\d{8}+(?!\\d)"
        @JvmStatic
        val PASSWORD_REGEX = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$"
        @JvmStatic
        val MONEY_BACK_REGEX = "^(5(0|3|5|6|7)[0-9]{9})$|^((259|99150)[0-9]{10})$"
        /**
         * Uses the platform Patterns.EMAIL_ADDRESS rather than EMAIL_REGEX.
         */
        fun isEmailValid(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun isPhoneNumberValid(phone: String): Boolean {
            // Accepts exactly eight digits: "12345678" passes, while seven or nine digits fail.
            return phone.matches(Regex(PHONE_REGEX))
        }

        fun isPasswordValid(password: String): Boolean {
            // Needs at least eight ASCII letters or digits with at least one of each: "abcd1234"
            // passes, "abcdefgh" fails.
            return password.matches(Regex(PASSWORD_REGEX))
        }

        fun isMoneyBackValid(moneyBackText: String): Boolean {
            return moneyBackText.matches(Regex(MONEY_BACK_REGEX))
        }
    }
}
