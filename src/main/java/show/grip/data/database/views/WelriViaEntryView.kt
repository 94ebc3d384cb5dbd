package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.WelriViaEntryEntity

/**
 * Room pairs the Entry with the WelriViaEntryEntity whose entry_id equals its id. The
 * relation is non-null, so a matching banner row is expected.
 */
@Keep
data class WelriViaEntryView(
    @Embedded val entry: Entry,

    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
        entity = WelriViaEntryEntity::class,
    )
    val welriViaEntryEntity: WelriViaEntryEntity
)
