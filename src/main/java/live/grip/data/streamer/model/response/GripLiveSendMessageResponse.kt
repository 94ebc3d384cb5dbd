/*
 * Code and message default to 0 and an empty string, which allows a no-argument constructor.
 */
package live.grip.data.streamer.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveSendMessageResponse @JvmOverloads constructor(
    val code: Int = 0,
    val message: String = "",
)
