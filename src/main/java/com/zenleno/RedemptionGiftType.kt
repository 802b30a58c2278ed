/*
 * Two fixed gift kinds, each with an Int code: Gift is 0 and Promotion is 1.
 */
package com.zenleno

sealed class RedemptionGiftType(val value: Int) {
	object Gift : RedemptionGiftType(0)
	object Promotion : RedemptionGiftType(1)
}
