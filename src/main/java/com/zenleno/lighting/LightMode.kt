package com.zenleno.lighting

/**
 * Pattern mode
 * @see LightingEffectView
 */
enum class LightMode {
    /**
     * Fixed light
     */
    FIX,

    /**
     * Flashing mode
     */
    BLINK,

    /**
     * Random color mode
     */
    RANDOM
}
