/*
 * Web callback payload sent with the cart-added alert method, wrapping one Param.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class AlertCartAddedWebCallbackData(
    val param: Param = Param()
) : WebCallbackData(method = WebCallbackMethod.ALERT_CART_ADDED) {

    /**
     * Every field has a default, so Param() needs no arguments.
     */
    @Keep
    data class Param(
        val url: String = "",
        val type: DialogType = DialogType.TINY,
        val useTopPadding: Boolean = false
    )
}
