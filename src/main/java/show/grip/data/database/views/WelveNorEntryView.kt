/*
 * Pairs an Entry with a WelveNorEntryEntity in one data class; neither part may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.WelveNorEntryEntity

@Keep
data class WelveNorEntryView(
    val entry: Entry,
    val welveNorEntryEntity: WelveNorEntryEntity
)
