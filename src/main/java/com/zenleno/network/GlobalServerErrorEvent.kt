package com.zenleno.network

/**
 * Posted by APIClient for server errors every screen must handle, such as 42001 (access token
 * expired), instead of handing them to the request's callback.
 */
class GlobalServerErrorEvent(val errorCode: Int, val message: String?)
