/*
 * Web callback payload tied to the OPEN_CONTENT method, carrying a content id plus an optional
 * start time and product id in Param.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenContentWebCallbackData(
    val param: Param
) : WebCallbackData(
    method = WebCallbackMethod.OPEN_CONTENT
) {
    /**
     * The no-argument form falls back to Param.INVALID.
     */
    constructor() : this(
        param = Param.INVALID
    )

    @Keep
    data class Param(
        val contentId: String,
        val startTime: Int?,
        val productId: String?,
    ) {
        constructor() : this(
            contentId = "",
            startTime = null,
            productId = null,
        )

        companion object {
            // Shared instance from the no-argument constructor, with an empty contentId and null
            // optional fields.
            val INVALID = Param()
        }
    }
}
