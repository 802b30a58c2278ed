/*
 * Supplies the valid-redemption history request: it builds a RedemptionHistoryRequest from the
 * cursor, the page size and the type value, marks it valid, and tags the call so the base class
 * accepts the results.
 */
package com.zenleno.redeem

import android.app.Activity
import com.zenleno.RedemptionGiftType
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.RedemptionHistoryRequest

class RedemptionValidFragment : RedemptionListFragment() {
    override fun getRedeemHistory(latestDate: String, pageSize: Int, type: RedemptionGiftType) {
        val param =
            RedemptionHistoryRequest(latestDate, pageSize.toString(), type.value.toString())
        param.isValid = true
        ZenleNoMemberClient(activity as Activity).getRedemptionHistory(this, param, RedeemTag("TAG_REDEEM_HISTORY", type))
    }
}
