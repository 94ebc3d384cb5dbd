/*
 * Holds one short video's display fields: view count, creation time, publish and punish flags, and
 * its resource state.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

import show.grip.domain.model.ResourceState

@Keep
data class DisplayShortsAttribute(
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
