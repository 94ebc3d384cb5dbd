/*
 * Carries product and content ids for an OPEN_PRODUCT_TIME_MACHINE callback, both defaulting to
 * empty strings.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenGarteToWebCallbackData(
    val param: Param = Param(),
) : WebCallbackData(WebCallbackMethod.OPEN_PRODUCT_TIME_MACHINE, null) {

    @Keep
    data class Param(
        val productId: String = "",
        val contentId: String = ""
    )
}
