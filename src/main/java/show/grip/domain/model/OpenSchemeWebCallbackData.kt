/*
 * Wraps a single scheme string for a SCHEME web callback.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenSchemeWebCallbackData(
    val param: Param = Param.INVALID,
) : WebCallbackData(WebCallbackMethod.SCHEME, null) {

    @Keep
    data class Param(
        val scheme: String = "",
    ) {
        companion object {
            val INVALID = Param()
        }
    }
}
