/*
 * Describes a quick entry for one content item with its type, title, cover, publish time and
 * priority.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ContentType

@Keep
data class QuickEntryResponse(
    val contentId: String,
    val contentType: ContentType,
    val title: String,
    val coverUrl: String,
    val publishedAt: Long,
    val priority: Long,
) {
    /**
     * Defaults to the UNKNOWN content type, empty strings and zero time and priority.
     */
    constructor() : this("", ContentType.UNKNOWN, "", "", 0L, 0L)
}
