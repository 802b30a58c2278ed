/*
 * Closed set of coupon states: expired, closed, or active with a timer.
 */
package com.zenleno

sealed class CouponStatus {
    object Expired : CouponStatus() {

    }

    object Closed : CouponStatus() {

    }

    object ActiveWithTimer : CouponStatus() {

    }
}
