/*
 * Recent story data from the API; every field defaults to empty or zero.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class RecentStoryResponse(
    val storyId: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val createdAt: Long = 0L
)
