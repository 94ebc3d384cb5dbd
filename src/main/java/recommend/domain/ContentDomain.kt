/*
 * Holds one recommended content item. The type fields fall back to UNKNOWN or INVALID when their
 * codes are unmatched.
 */
package recommend.domain

import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType

data class ContentDomain(
    val contentId: String,
    val contentType: ContentType,
    val coverUrl: String,
    val title: String,
    val overlayUrl: String?,
    val viewCount: Long,
    val label: LabelDomain?,
    val dateString: String?,
    val eventType: EventType
)
