/*
 * Sealed registration-step event whose only case carries an integer referral-code result.
 */
package com.zenleno.event

sealed class RegistrantionNextEvent {
    data class ReferralCodeResult(val result: Int) : RegistrantionNextEvent()
}
