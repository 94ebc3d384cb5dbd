/*
 * Result of a cover-image check; code defaults to 0 and message to null.
 */
package live.grip.data.streamer.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveValidateCoverImageResponse @JvmOverloads constructor(
    val code: Int = 0,
    val message: String? = null,
)
