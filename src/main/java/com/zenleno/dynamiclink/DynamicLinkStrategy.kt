/*
 * Contract for a single deep-link action that is run later with a Context.
 */
package com.zenleno.dynamiclink

import android.content.Context

interface DynamicLinkStrategy {
    fun handleLink(context: Context)
}
