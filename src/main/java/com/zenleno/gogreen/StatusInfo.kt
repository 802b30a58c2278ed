package com.zenleno.gogreen

/**
 * What a GoGreenActivity screen state sets on the map: the camera zoom level.
 */
class StatusInfo(val zoomLevel: Float)
