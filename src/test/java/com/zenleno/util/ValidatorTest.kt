/*
 * Pins down Validator's rules by example, pairing accepted input with near misses that each break
 * one rule.
 */
package com.zenleno.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The registration and password rules the sign-up and password screens check before calling the server. */
class ValidatorTest {
    @Test
    fun passwordNeedsLettersAndDigitsAndEightCharacters() {
        assertTrue(Validator.isPasswordValid("abcd1234"))
        assertFalse(Validator.isPasswordValid("abc1234"))
        assertFalse(Validator.isPasswordValid("abcdefgh"))
        assertFalse(Validator.isPasswordValid("12345678"))
        // Letters, digits and nine characters, yet the test expects it to be rejected, so the
        // space is what has to make it fail.
        assertFalse(Validator.isPasswordValid("abcd 1234"))
    }

    @Test
    fun phoneIsEightDigits() {
        assertTrue(Validator.isPhoneNumberValid("91234567"))
        // Seven digits and nine digits both fail, so the length has to be exactly eight.
        assertFalse(Validator.isPhoneNumberValid("9123456"))
        assertFalse(Validator.isPhoneNumberValid("912345678"))
    }

    @Test
    fun moneyBackCardNumbers() {
        assertTrue(Validator.isMoneyBackValid("50123456789"))
        assertTrue(Validator.isMoneyBackValid("2590123456789"))
        // Same length as the first accepted number but starting 51 instead of 50, so the prefix
        // decides the result.
        assertFalse(Validator.isMoneyBackValid("51123456789"))
    }

    @Test
    fun email() {
        assertTrue(Validator.isEmailValid("member@example.com"))
        assertFalse(Validator.isEmailValid("member@"))
    }
}
