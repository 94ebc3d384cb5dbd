/*
 * Holds the parameters of the OPEN_SHORTS web callback, which has no JS callback action; every
 * field defaults to empty.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenShortsWebCallbackData(
    val param: Param = Param()
) : WebCallbackData(method = WebCallbackMethod.OPEN_SHORTS, jsCallbackAction = null) {
    @Keep
    data class Param(
        val shortsId: String = "",
        val shortsIdList: List<String> = listOf()
    )
}
