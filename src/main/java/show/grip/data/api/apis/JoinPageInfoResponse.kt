/*
 * Has the same ret and suggest as the unique-name response, but without defaults, and adds a
 * nullable promotionPlaceholder.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class JoinPageInfoResponse(
    val ret: Boolean,
    val suggest: String,
    val promotionPlaceholder: String?,
)
