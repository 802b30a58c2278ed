package com.zenleno.redeem

import com.zenleno.RedemptionGiftType

/**
 * Request tag of the redemption-history calls; the tag names which request a callback answers,
 * and type the gift type it asked for.
 */
class RedeemTag(val tag: String, val type: RedemptionGiftType)
