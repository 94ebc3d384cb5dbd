package app.discover.sections

import show.grip.domain.model.ContentEntry
import show.grip.domain.model.UserEntry

/**
 * A content row of a [ContentSection]: the content, its user, and the content it came from
 * ([origin], null when it is the original), whose id the player opens it with.
 */
data class ContentAndUser(
    val content: ContentEntry,
    val user: UserEntry,
    val origin: Origin?,
) {
    data class Origin(val id: String)
}
