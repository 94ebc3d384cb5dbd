/*
 * Models the profile-home live section as a title, a count and a list of content items that carry
 * media URLs, view counts, timestamps, publish and punish flags, and a resource state.
 */
package profilehome

import co.dalleno.profile.data.model.ContentTypeData
import co.dalleno.profile.data.model.ProfileResourceStateData

/**
 * 라이브 데이터
 */
data class ProfileHomeLiveData(
    val title: String,
    val count: Int,
    val contents: List<ContentItem>
) {
    /**
     * count in the enclosing class is stored separately from contents, so nothing here keeps it
     * equal to contents.size.
     */
    data class ContentItem(
        val contentId: String,
        val contentType: ContentTypeData,
        val title: String,
        val coverUrl: String,
        val videoUrl: String,
        val viewCount: Long,
        val createdAt: Long,
        val isPublished: Boolean,
        val isPunished: Boolean,
        val resourceState: ProfileResourceStateData
    )
}
