/*
 * Carries one topic entry as immutable values, where only the video link may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType

/**
 * Kept through code shrinking; data class equality compares every field.
 */
@Keep
data class TopicEntryEntity(
    val entryId: Long,
    val tabSeq: Long,
    val itemType: TopicItemType,
    val tabName: String,
    val tabDesc: String,
    val backgroundType: TopicBackgroundType,
    val imageUrl: String,
    val videoUrl: String?
)
