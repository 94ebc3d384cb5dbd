/*
 * Pairs an Entry with its content entry record; both fields are required, never null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry

@Keep
data class ContentEntryView(
    val entry: Entry,
    val contentEntryEntity: ContentEntryEntity
)
