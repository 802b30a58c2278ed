/*
 * Wraps a no-argument action and runs it each time it is invoked.
 */
package com.zenleno.gogreen

class GoGreenActivityReviewPhoto1Dialog1(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
