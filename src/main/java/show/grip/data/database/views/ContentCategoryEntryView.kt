/*
 * Pairs an Entry with its content category entry record; equality and copy cover both fields.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.ContentCategoryEntryEntity
import show.grip.data.database.entities.Entry

@Keep
data class ContentCategoryEntryView(
    val entry: Entry,
    val contentCategoryEntryEntity: ContentCategoryEntryEntity
)
