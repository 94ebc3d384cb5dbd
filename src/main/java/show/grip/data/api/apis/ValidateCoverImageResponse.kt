/*
 * Holds an integer code alongside a message that may be null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ValidateCoverImageResponse(
    val code: Int,
    val message: String?,
)
