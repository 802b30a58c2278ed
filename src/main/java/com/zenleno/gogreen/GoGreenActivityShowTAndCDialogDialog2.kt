/*
 * A no-argument callback that does nothing when invoked.
 */
package com.zenleno.gogreen

object GoGreenActivityShowTAndCDialogDialog2: () -> Unit {
    override fun invoke() {}
}
