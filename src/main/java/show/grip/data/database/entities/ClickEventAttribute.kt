package show.grip.data.database.entities

import androidx.annotation.Keep

/**
 * A live's click event, stored as JSON in the live's clickEvent column: the event images, the
 * repeat and interval ranges and the chance, as the server gave them.
 */
@Keep
data class ClickEventAttribute(
    val eventId: String,
    val images: List<String>,
    val minRepeat: Int,
    val maxRepeat: Int,
    val minInterval: Long,
    val maxInterval: Long,
    val chance: Int
)
