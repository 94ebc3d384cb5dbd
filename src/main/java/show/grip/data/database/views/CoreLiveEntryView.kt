/*
 * Pairs an Entry with its core live entry record; neither field accepts null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.CoreLiveEntryEntity
import show.grip.data.database.entities.Entry

@Keep
data class CoreLiveEntryView(
    val entry: Entry,
    val coreLiveEntryEntity: CoreLiveEntryEntity
)
