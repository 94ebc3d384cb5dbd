/*
 * Holds one flat preview row for a shorts item, with fewer fields than the content preview, plus
 * its ResourceState.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.ResourceState

@Keep
data class PreviewShortsAttribute(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val videoUrl: String,
    val viewCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val resourceState: ResourceState
)
