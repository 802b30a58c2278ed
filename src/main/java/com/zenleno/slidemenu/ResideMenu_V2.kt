package com.zenleno.slidemenu

import android.app.Activity

/**
 * The side menu type NavigationActivity still declares. That screen builds its menu with
 * SlidingRootNav instead, so this adds nothing to ResideMenu.
 */
class ResideMenu_V2(activity: Activity) : ResideMenu(activity)
