/*
 * A SHOW_TOAST web callback whose parameter carries a description text.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ShowToastWebCallbackData(val param: Param = Param()) : WebCallbackData(
  method = WebCallbackMethod.SHOW_TOAST,
) {

  @Keep
  data class Param(val description: String = "")
}
