/*
 * Mutable holder pairing an optional ViewPager with an int array of tabs.
 */
package com.zenleno

import androidx.viewpager.widget.ViewPager

class RedeemHistoryEvent {
	var viewPager: ViewPager? = null
	var tabArray: IntArray = intArrayOf()
}
