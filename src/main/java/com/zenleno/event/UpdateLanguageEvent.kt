package com.zenleno.event

import java.util.Locale

/**
 * Posted when the user picks a language. Activities relabel their views for the new locale.
 */
class UpdateLanguageEvent(val locale: Locale)
