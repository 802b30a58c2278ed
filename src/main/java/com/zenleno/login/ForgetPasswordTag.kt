/*
 * Pairs a tag with a verification code, which defaults to empty.
 */
package com.zenleno.login

class ForgetPasswordTag(
    val tag: String, val verificationCode: String = ""
)
