/*
 * Holds the target URL of the OUT_LINK web callback, which has no JS callback action.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OutLinkWebCallbackData(
    val param: Param
) : WebCallbackData(method = WebCallbackMethod.OUT_LINK, jsCallbackAction = null) {

    /**
     * The no-argument constructor uses the shared empty-URL INVALID param.
     */
    constructor() : this(Param.INVALID)

    @Keep
    data class Param(val url: String) {

        constructor() : this("")

        companion object {
            val INVALID = Param()
        }
    }
}
