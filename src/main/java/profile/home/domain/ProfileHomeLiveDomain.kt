/*
 * Domain model for a live section on the profile home: a title, a count and a mutable list of
 * content items. count is a separate field, so nothing here keeps it equal to contents.size.
 */
package profile.home.domain

import show.grip.domain.model.ContentType as ContentType2
import show.grip.domain.model.ResourceState as ResourceState2

/**
 * 라이브 전시용 도메인
 *
 *
 * String title
 * int count
 * List<ContentItem> contents
 */
data class ProfileHomeLiveDomain(
    val title: String,
    val count: Int,
    val contents: MutableList<ContentItem>
) {
    /**
     * One live entry with its media URLs, Long view count and creation time, and state given by
     * two flags plus a ResourceState2.
     */
    data class ContentItem(
        val contentId: String,
        val contentType: ContentType2,
        val title: String,
        val coverUrl: String,
        val videoUrl: String,
        val viewCount: Long,
        val createdAt: Long,
        val isPublished: Boolean,
        val isPunished: Boolean,
        val resourceState: ResourceState2
    )
}
