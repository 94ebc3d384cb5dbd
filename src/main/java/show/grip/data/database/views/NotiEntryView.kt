/*
 * Pairs an Entry with a NotiEntryEntity in one data class; neither part may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.NotiEntryEntity

@Keep
data class NotiEntryView(
        val entry: Entry,
        val notiEntryEntity: NotiEntryEntity
)
