/*
 * Wraps a review count in result, alongside a response code and an optional message.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ReviewCountResponse (
    val code: Int = 0,
    val message: String? = null,
    val result: Long = 0
)
