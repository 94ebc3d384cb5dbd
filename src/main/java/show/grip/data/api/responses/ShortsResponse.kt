/*
 * Carries one short's media URLs, view count, creation time, flags and resource state.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ResourceState

/**
 * Missing values give ResourceState.INVALID, false flags and zero counts.
 */
@Keep
data class ShortsResponse(
    val shortsId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val viewCount: Long = 0,
    val createdAt: Long = 0,
    val published: Boolean = false,
    val punished: Boolean = false,
    val resourceState: ResourceState = ResourceState.INVALID
)
