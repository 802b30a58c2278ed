package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

/**
 * Body of webapi/ChangePassword, sent with the session fields. The server checks oldPassword
 * against the account and that confirmPassword repeats newPassword.
 */
class ChangePasswordRequest(
    @field:SerializedName("oldPassword")
    val oldPassword: String,
    @field:SerializedName("newPassword")
    val newPassword: String,
    @field:SerializedName("confirmPassword")
    val confirmPassword: String
) : BaseRequest
