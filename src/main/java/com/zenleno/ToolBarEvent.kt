/*
 * Mutable toolbar description that fragments post over EventBus. The tag names the button mode,
 * and the optional fields default to null, false or an empty title.
 */
package com.zenleno

open class ToolBarEvent (val tag: String) {

    var titleId: Int? = null
    var subTitleId: Int? = null
    var titleString: String? = ""
    var subTitleString: String? = null
    var titleLogo: Int? = null
    var isBack: Boolean? = false
    var isMenu: Boolean? = false
    var isRedeemHistoryTag: Boolean? = false
    var isEditProfileTag: Boolean? = false
    var isTransparentBackground : Boolean? = false
    var isProfileBackground : Boolean? = false
}
