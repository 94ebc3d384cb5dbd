/*
 * Pairs an Entry with its discover entry record; equality and copy cover both fields.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.DiscoverEntryEntity
import show.grip.data.database.entities.Entry

@Keep
data class DiscoverEntryView(
    val entry: Entry,
    val discoverEntryEntity: DiscoverEntryEntity
)
