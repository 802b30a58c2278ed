/*
 * Immutable carrier of one tab position, fixed at construction.
 */
package com.zenleno

class ReselectedTabEvent(val position: Int)
