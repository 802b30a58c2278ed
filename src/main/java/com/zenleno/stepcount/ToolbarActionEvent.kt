/*
 * Pairs a view id with an action string; INFO_ACTION is the one predefined action.
 */
package com.zenleno.stepcount

class ToolbarActionEvent(val viewId: Int, val action: String) {

    companion object {
        const val INFO_ACTION = "INFO_ACTION"
    }
}
