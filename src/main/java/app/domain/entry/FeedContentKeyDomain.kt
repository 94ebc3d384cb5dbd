/*
 * Minimal key that identifies feed content by its id, type and cover image.
 */
package app.domain.entry

import show.grip.domain.model.ContentType

data class FeedContentKeyDomain(
    val contentId: String,
    val contentType: ContentType,
    val coverUrl: String,
)
