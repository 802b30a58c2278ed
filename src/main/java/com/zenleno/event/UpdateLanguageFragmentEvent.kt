package com.zenleno.event

import java.util.Locale

/**
 * Posted sticky after UpdateLanguageEvent, so fragments that register later still reload their
 * text for the new locale.
 */
class UpdateLanguageFragmentEvent(val locale: Locale)
