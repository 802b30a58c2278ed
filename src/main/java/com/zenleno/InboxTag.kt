/*
 * Plain holder pairing a tag with an optional inbox action and ID.
 */
package com.zenleno

import com.zenleno.network.wwhk.request.InboxActionRequest.ACTION

class InboxTag(val tag: String, val action: ACTION? = null, val id: String = "")
