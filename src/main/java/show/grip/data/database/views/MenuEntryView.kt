/*
 * Pairs an Entry with a MenuEntryEntity in one data class; neither part may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MenuEntryEntity

@Keep
data class MenuEntryView(
        val entry: Entry,
        val menuEntryEntity: MenuEntryEntity
)
