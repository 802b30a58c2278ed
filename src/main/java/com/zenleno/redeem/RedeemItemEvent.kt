package com.zenleno.redeem

import com.zenleno.network.wwhk.response.Redeem

/**
 * Posted when a row of the redemption list is tapped; RedemptionHistoryFragment opens its detail.
 */
class RedeemItemEvent(val redeem: Redeem)
