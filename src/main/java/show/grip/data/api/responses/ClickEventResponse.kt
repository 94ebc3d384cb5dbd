/*
 * Holds a click event's id, images, repeat and interval bounds and chance; each defaults to empty
 * or zero.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ClickEventResponse(
    val eventId: String = "",
    val images: List<String> = listOf(),
    val minRepeat: Int = 0,
    val maxRepeat: Int = 0,
    val minInterval: Long = 0,
    val maxInterval: Long = 0,
    val chance: Int = 0,
)
