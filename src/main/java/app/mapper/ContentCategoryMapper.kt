/*
 * Converts a stored content category into a two-level domain category tree, whether it arrives as
 * a joined view or as a separate entry and entity pair. Both entry points delegate to the shared
 * companion function, so the two paths give identical results.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.model7.ContentCategoryEntry
import show.grip.data.database.entities.ContentCategoryEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.views.ContentCategoryEntryView

class ContentCategoryMapper : Mapper<ContentCategoryEntryView, ContentCategoryEntry>,
    BiConverter<Entry, ContentCategoryEntryEntity, ContentCategoryEntry> {

    override fun map(from: ContentCategoryEntryView): ContentCategoryEntry {
        return toCategory(from.entry, from.contentCategoryEntryEntity)
    }

    override fun convert(first: Entry, second: ContentCategoryEntryEntity): ContentCategoryEntry {
        return toCategory(first, second)
    }

    companion object {
        /**
         * The root gets a null parent sequence, while each child keeps its own parent sequence but
         * gets an empty children list, so the result is at most two levels deep; a category with
         * three children yields one root holding three leaves.
         */
        fun toCategory(first: Entry, second: ContentCategoryEntryEntity) = ContentCategoryEntry(
            categorySeq = second.categorySeq,
            parentCategorySeq = null,
            categoryName = second.categoryName,
            children = second.children.map {
                ContentCategoryEntry(
                    categorySeq = it.categorySeq,
                    parentCategorySeq = it.parentCategorySeq,
                    categoryName = it.categoryName,
                    children = listOf()
                )
            }
        )
    }
}
