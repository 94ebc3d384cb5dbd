/*
 * Holds one content item from the remote API: media URLs, counts, flags, label, user and optional
 * product. Each field has a default, so missing data yields empty strings, zero, false, null or
 * the UNKNOWN and INVALID sentinels.
 */
package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep
import co.dalleno.recommended.content.data.model.ContentTypeData
import co.dalleno.recommended.content.data.model.EventTypeData

/**
 * Stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class ContentResponse(
    val contentId: String = "",
    val contentType: ContentTypeData = ContentTypeData.UNKNOWN,
    val title: String = "",
    val coverUrl: String = "",
    val overlayUrl: String? = null,
    val viewCount: Long = 0,
    val likeCount: Long = 0,
    val createdAt: Long = 0,
    val videoUrl: String = "",
    val duration: Long = 0,
    val highlightDuration: Long = 0,
    val highlight: Boolean = false,
    val best: Boolean = false,
    val productCount: Long = 0,
    val label: LabelResponse? = null, // nullable
    val dateStr: String? = null, // nullable
    val eventType: EventTypeData = EventTypeData.INVALID,
    val user: UserResponse = UserResponse.INVALID,
    val product: ProductResponse? = null // nullable
)
