/*
 * Has no properties of its own; it is a BaseRequest with nothing added.
 */
package com.zenleno.network.wwhk.request

class GetHutchgoTokenRequest() : BaseRequest {}
