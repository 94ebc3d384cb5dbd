/*
 * Describes one content entry from an API response: identifiers, cover and video URLs, view and
 * like counts, publish and punish flags, resource state and durations, each with a default value.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState

@Keep
data class MyContentEntryResponse(
    val contentId: String = "",
    val contentType: ContentType = ContentType.UNKNOWN,
    val title: String = "",
    val coverUrl: String = "",
    val viewCount: Long = 0,
    val likeCount: Long = 0,
    val createdAt: Long = 0,
    val videoUrl: String? = null,
    val published: Boolean = false,
    val punished: Boolean = false,
    val resourceState: ResourceState = ResourceState.VALID,
    val duration: Long = 0,                 // 컨텐츠 길이
    val highlightDuration: Long = 0,        // 하이라이트 노출 길이
    val highlight: Boolean = false,         // 하이라이트 편집 여부
) {
    companion object {
        /**
         * A single shared instance built from every default, so it has an empty contentId and
         * ContentType.UNKNOWN.
         */
        val INVALID = MyContentEntryResponse()
    }

}
