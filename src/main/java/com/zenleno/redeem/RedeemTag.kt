package com.zenleno.redeem

/**
 * Request tag of the redemption-history calls; the tag names which request a callback answers.
 */
class RedeemTag(val tag: String)
