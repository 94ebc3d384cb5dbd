/*
 * Room result type that pairs an Entry with its StoreEntryEntity, matched on entry_id equal to the
 * entry's id.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.StoreEntryEntity

@Keep
data class StoreEntryView(
    @Embedded val entry: Entry,

    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
        entity = StoreEntryEntity::class
    )
    val storeEntryEntity: StoreEntryEntity
)
