package show.grip.domain.model

import androidx.annotation.Keep

/**
 * Tagged with OPEN_SHARE, not a coupon-specific method, so it is routed like other share
 * callbacks.
 */
@Keep
data class SendCouponWebCallbackData(
  val param: Param,
) : WebCallbackData(WebCallbackMethod.OPEN_SHARE) {

  constructor() : this(Param("", ""))

  @Keep
  data class Param(
    val couponId: String,
    val couponName: String
  )
}
