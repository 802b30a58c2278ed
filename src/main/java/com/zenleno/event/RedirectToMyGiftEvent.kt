package com.zenleno.event

/**
 * Event used to redirect to My Gift
 * */
class RedirectToMyGiftEvent
