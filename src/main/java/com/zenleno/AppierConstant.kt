/*
 * Builds user profile fields for analytics and holds the event names passed to QG logEvent, such
 * as CAMPAIGN_VIEW, which the campaign detail screen uses.
 */
package com.zenleno

import android.content.Context

import com.zenleno.preference.Sessions

import org.json.JSONException
import org.json.JSONObject

object AppierConstant {

    /**
     * Adds user_id, email and phoneNo from the session only when each is non-null and non-empty,
     * so absent values leave their keys out. put can throw JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun putUserProfile(result: JSONObject, context: Context) {
        if (Sessions.getInstance().getUserId().isNullOrEmpty().not()) {
            result.put("user_id", Sessions.getInstance().getUserId())
        }
        if (Sessions.getInstance().getUserInfo().email.isNullOrEmpty().not()) {
            result.put("email", Sessions.getInstance().getUserInfo().email)
        }
        if (Sessions.getInstance().getUserInfo().phoneNumber.isNullOrEmpty().not()) {
            result.put("phoneNo", Sessions.getInstance().getUserInfo().phoneNumber)
        }
    }

    const val LOGIN = "LOGIN"
    const val REGISTER_COMPLETED = "registration_completed"
    const val EARNED_GREEN_POINT = "earned_green_point"
    const val EARNED_REWARD_POINT = "earned_reward_point"
    const val TAKE_PHOTO = "go_green_photo"
    const val COPMMENT = "go_green_comment"
    const val PIN = "go_green_discover"
    const val SHARE = "go_green_share"
    const val GO_GREEN_P1_JOIN = "go_green_p1_join"
    const val GO_GREEN_P2_JOIN = "go_green_p2_join"
    const val CAMPAIGN_VIEW = "campaign_view"

    const val GIFT_VIEWED = "gift_viewed"
    const val GIFT_REDEEMED = "gift_redeemed"
    const val MGM_SHARE = "mgm_share"
}
