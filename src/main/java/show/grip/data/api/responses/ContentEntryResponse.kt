package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType

/**
 * A content entry of a content list (getContentList, getYourContents). Every property has a
 * default, so a response missing any field still builds.
 */
@Keep
data class ContentEntryResponse @JvmOverloads constructor(
    val contentId: String = "",
    val contentType: ContentType = ContentType.UNKNOWN,
    val title: String = "",
    val coverUrl: String = "",
    val overlayUrl: String? = null,
    val viewCount: Long = 0L,
    val likeCount: Long = 0L,
    val createdAt: Long = 0L,
    val user: UserEntryResponse = UserEntryResponse.INVALID,
    val videoUrl: String = "",
    val duration: Long = 0L,
    val highlightDuration: Long = 0L,
    val highlight: Boolean = false,
    val product: ProductEntryResponse? = null,
    val productCount: Long = 0L,
    val label: LabelResponse? = null,
    val dateStr: String? = null,
    val eventType: EventType = EventType.INVALID,
)
