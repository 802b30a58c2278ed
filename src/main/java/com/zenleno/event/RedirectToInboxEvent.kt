package com.zenleno.event

/**
 * Event used to redirect to Inbox
 * */
class RedirectToInboxEvent
