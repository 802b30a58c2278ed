/*
 * Response type that adds no fields to those BaseAPIResponse already carries.
 */
package com.zenleno.network.wwhk.response

class AppStartResponse : BaseAPIResponse()
