package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The page's request to send a coupon (SEND_COUPON), routed to the web node's send-coupon stream.
 */
@Keep
data class SendCouponWebCallbackData(
  val param: Param,
) : WebCallbackData(WebCallbackMethod.SEND_COUPON) {

  constructor() : this(Param("", ""))

  @Keep
  data class Param(
    val couponId: String,
    val couponName: String
  )
}
