/*
 * Room result type that pairs an Entry with the TopicEntryEntity whose entry_id equals the entry's
 * id.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.TopicEntryEntity

/**
 * The relation field is non-null, so a matching topic row is expected.
 */
@Keep
data class TopicEntryView(
    @Embedded val entry: Entry,

    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
        entity = TopicEntryEntity::class
    )
    val topicEntryEntity: TopicEntryEntity
)
