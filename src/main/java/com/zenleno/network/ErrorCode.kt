/*
 * Keeps server error codes as constants and maps some of them to string resources for user-facing
 * messages. Not every constant has an entry: force change password, bottle scan and block user
 * account are missing, so looking them up returns null. Both QR-code-used codes share one message.
 * The token-expired code maps to 0 rather than to a string resource.
 */
package com.zenleno.network

import com.zenleno.R

object ErrorCode {

    /**
     * linkedMapOf keeps insertion order, so iterating the map visits codes in the order listed
     * here. The const vals below are compile-time constants, so using them above their
     * declarations is fine.
     */
    val errorCodeMap: Map<Int, Int> = linkedMapOf(
        ERROR_GIFT_NOT_ENOUGH to R.string.error_code_msg_3001,
        ERROR_MAX_REDEEM_LIMIT to R.string.error_code_msg_3002,
        ERROR_MEMBER_NOT_APPLICABLE to R.string.error_code_msg_3003,
        ERROR_NOT_ENOUGH_POINT to R.string.error_code_msg_3004,
        ERROR_GIFT_NOT_ALLOW to R.string.error_code_msg_3005,
        ERROR_REDEEM_INVALID_GIFT to R.string.error_code_msg_40001,
        ERROR_REDEEM_RECORD_USED to R.string.error_code_msg_3006,
        ERROR_INVALID_MOBILE_NUMBER to R.string.error_code_msg_43113,
        ERROR_INVALID_PASSWORD to R.string.error_code_msg_43114,
        ERROR_QR_CODE_USED to R.string.earn_point_error_qr_code_used,
        ERROR_QR_CODE_USED_2 to R.string.earn_point_error_qr_code_used,
        ERROR_TOKEN_EXPIRED to 0,
        ERROR_GIFT_NOT_ENOUGH_OR_NOT_GET_MORE to R.string.earn_point_error_qr_code_no_gifts
    )

    const val ERROR_FORCE_CHANGE_PASSWORD = 1007

    const val ERROR_INVALID_MOBILE_NUMBER = 43113
    const val ERROR_INVALID_PASSWORD = 43114
    const val ERROR_TOKEN_EXPIRED = 42001

    const val ERROR_GIFT_NOT_ALLOW = 3005
    const val ERROR_GIFT_NOT_ENOUGH = 3001

    const val ERROR_MAX_REDEEM_LIMIT = 3002

    const val ERROR_MEMBER_NOT_APPLICABLE = 3003

    const val ERROR_NOT_ENOUGH_POINT = 3004

    const val ERROR_REDEEM_INVALID_GIFT = 40001

    const val ERROR_REDEEM_RECORD_USED = 3006
    const val ERROR_QR_CODE_USED = 42920
    const val ERROR_QR_CODE_USED_2 = 40301
    const val ERROR_GIFT_NOT_ENOUGH_OR_NOT_GET_MORE = 37
    const val ERROR_BOTTLE_SCAN_NOT_GET_MORE = 40

    // Block User Account
    const val ERROR_BLOCK_USER_ACCOUNT = 9997


}
