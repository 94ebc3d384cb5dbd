/*
 * Pairs an Entry with a MediaEntryEntity in one data class; neither part may be null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MediaEntryEntity

@Keep
data class MediaEntryView(
        val entry: Entry,
        val mediaEntryEntity: MediaEntryEntity
)
