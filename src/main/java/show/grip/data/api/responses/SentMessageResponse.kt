/*
 * Carries a numeric code and message text, defaulting to 0 and an empty string.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class SentMessageResponse(
    val code: Int = 0,
    val message: String = "",
)
