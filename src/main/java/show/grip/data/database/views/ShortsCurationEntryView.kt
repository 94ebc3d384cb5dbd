/*
 * Room query result that loads an Entry row and attaches the ShortsCurationEntryEntity whose
 * entry_id equals the entry's id.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ShortsCurationEntryEntity

/**
 * The relation field is non-null, so each loaded entry needs a matching row.
 */
@Keep
data class ShortsCurationEntryView(
    @Embedded val entry: Entry,

    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
        entity = ShortsCurationEntryEntity::class,
    )
    val shortsCurationEntryEntity: ShortsCurationEntryEntity
)
