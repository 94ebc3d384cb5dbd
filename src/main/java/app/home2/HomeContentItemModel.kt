/*
 * Immutable record for one home content entry, pairing display fields with publish, punishment and
 * resource-state flags.
 */
package app.home2

import show.grip.domain.model.ContentType as ContentType2
import show.grip.domain.model.ResourceState as ResourceState2

/**
 * Every field is required, with no defaults.
 */
data class HomeContentItemModel(
    val contentId: String,
    val contentType: ContentType2,
    val title: String,
    val coverUrl: String,
    val videoUrl: String,
    val viewCount: Long,
    val createdAt: Long,
    val isPublished: Boolean,
    val isPunished: Boolean,
    val resourceState: ResourceState2,
)
