/*
 * A no-argument callback that forwards each invocation to the activity's phaseTwoFlow().
 */
package com.zenleno.gogreen

class GoGreenActivityInitUIClickListener11(private val activity: GoGreenActivity): () -> Unit {
    override fun invoke() {
        activity.phaseTwoFlow()
    }
}
