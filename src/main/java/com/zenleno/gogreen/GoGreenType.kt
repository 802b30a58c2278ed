/*
 * Two plain values for telling GoGreen entries apart; they carry no behavior.
 */
package com.zenleno.gogreen

enum class GoGreenType {
    DISCOVERED,
    CUSTOM_ADDED
}
