package com.zenleno.login.weixin

/**
 * Result of a WeChat authorisation, posted by WeiXinBaseEntryActivity. errCode 0 means success,
 * and code is then the authorisation code to exchange for an access token.
 */
class WeiXin(val errCode: Int, val code: String?)
