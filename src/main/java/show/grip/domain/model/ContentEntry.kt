/*
 * Immutable, serializable record of one content item: its metadata, media URLs, counters and
 * review states. Two key objects are built from the id, type and cover when it is constructed.
 * Because they are declared in the body, data-class equals, hashCode and toString ignore them,
 * while copy rebuilds them from the new values.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 单个作品实体，id+type保证唯一性，由[ContentKey]唯一标识
 * 可以用为索引
 */
@Keep
data class ContentEntry(
        val contentId: String,
        val contentType: ContentType,
        val title: String,
        val coverUrl: String,
        val overlayUrl: String?,
        val viewCount: Long,
        val likeCount: Long,
        val createdAt: Long,
        val videoUrl: String?,
        val published: Boolean,
        val punished: Boolean,
        val resourceState: ResourceState,
        val duration: Long,
        val highlightDuration: Long,
        val highlight: Boolean,
        val label: Label?,
        val productCount: Long,
        val dateStr: String?,
        val eventType: EventType
) : Serializable {

    //由 id + type 组成的索引 key
    val contentKey = ContentKey(contentId = contentId, contentType = contentType)

    /**
     * Adds coverUrl, so entries with equal id and type but different covers differ here while
     * contentKey stays equal.
     */
    val contentKeyWithCover = ContentKeyWithCover(contentId = contentId, contentType = contentType, coverUrl = coverUrl)

}
