/*
 * Carries an error code plus today's step count, which defaults to 0.
 */
package com.zenleno.stepcount

class TodayStepCountEvent(val errCode: Int, val todayStepCount: Long? = 0)
