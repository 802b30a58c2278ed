/*
 * Bundles a WeiXin user info response with an error code in one event object.
 */
package com.zenleno

import com.zenleno.network.weixin.response.WeiXinUserInfoResponse

class WeiXinResponseEvent (val response: WeiXinUserInfoResponse, val errorCode: Int) {}
