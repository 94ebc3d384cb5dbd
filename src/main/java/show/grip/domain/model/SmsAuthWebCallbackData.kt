/*
 * An SMS_AUTH web callback whose parameter carries a single smsAuth flag.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SmsAuthWebCallbackData(val param: Param) : WebCallbackData(
  method = WebCallbackMethod.SMS_AUTH,
) {

  /**
   * The no-argument constructor uses INVALID, so the flag reads false.
   */
  constructor() : this(Param.INVALID)

  @Keep
  data class Param(val smsAuth: Boolean = false) {

    companion object {
      val INVALID = Param()
    }
  }
}
