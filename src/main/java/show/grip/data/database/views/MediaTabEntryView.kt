/*
 * Pairs an Entry with a MediaTabEntryEntity in one data class; neither part may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MediaTabEntryEntity

@Keep
data class MediaTabEntryView(
        val entry: Entry,
        val mediaTabEntryEntity: MediaTabEntryEntity
)
