/*
 * Callback data for REFRESH_TOKEN; its default values let it be built with no arguments,
 * callbackId included.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class RefreshTokenWebCallbackData(
    val param: Param = Param()
) : WebCallbackData(WebCallbackMethod.REFRESH_TOKEN) {

    @Keep
    data class Param(
        val callbackId: String = ""
    )
}
