/*
 * Holds twelve string tag constants, and the value of each one is the same text as its property
 * name.
 */
package com.zenleno.slidemenu

object SideMenuTag {
    val TAG_USER_GUIDE = "TAG_USER_GUIDE"
    val TAG_EARN_PT = "TAG_EARN_PT"
    val TAG_GO_GREEN = "TAG_GO_GREEN"
    val TAG_RUNNING_REWARD = "TAG_RUNNING_REWARD"
    val TAG_RVM_LOCATION = "TAG_RVM_LOCATION"
    val TAG_RVM_GUIDE = "TAG_RVM_GUIDE"
    val TAG_RETAIL_LOCATION = "TAG_RETAIL_LOCATION"
    val TAG_LIGHTING = "TAG_LIGHTING"
    val TAG_FAQ = "TAG_FAQ"
    val TAG_CONTACT_US = "TAG_CONTACT_US"
    val TAG_SETTING = "TAG_SETTING"
    val TAG_MORE = "TAG_MORE"
}
