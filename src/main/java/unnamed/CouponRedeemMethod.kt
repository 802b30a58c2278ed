package unnamed

/**
 * How a coupon redemption was started: from the count-down confirm dialog or by sliding the bar.
 */
sealed class CouponRedeemMethod {
    object CountDown : CouponRedeemMethod()
    object SlideBar : CouponRedeemMethod()
}
