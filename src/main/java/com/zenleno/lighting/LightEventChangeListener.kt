package com.zenleno.lighting

/**
 * Listener to interact with each other
 */
interface LightEventChangeListener {
    /**
     * Each call makes the activity cancel its running color timer and start again from these
     * values.
     */
    fun onLightEventChanged(
        mode: LightMode,     // Current event mode
        frequency: Int,      // Blink frequency: 0 - steady light
        selectedColor: Int,  // Selected color
        randomColorList: MutableSet<Int> = mutableSetOf() // Colors used for random switching
    )
}
