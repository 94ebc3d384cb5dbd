/*
 * Room result type that embeds an Entry's columns and loads the ThemeEntryEntity whose entry_id
 * equals that entry's id.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ThemeEntryEntity

/**
 * The relation field is non-null, so a matching theme row is expected.
 */
@Keep
data class ThemeEntryView(

    @Embedded
    val entry: Entry,

    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
        entity = ThemeEntryEntity::class
    )
    val themeEntryEntity: ThemeEntryEntity,
)
