/*
 * Toolbar state flags: back and info default to false, exit button to true.
 */
package com.zenleno.stepcount

class RunningRewardToolBarEvent {
    var isBack: Boolean? = false

    var isInfo : Boolean? = false

    var isExitButton: Boolean? = true
}
