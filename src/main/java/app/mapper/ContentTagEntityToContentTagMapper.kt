/*
 * Turns a stored content tag entity into the ContentTag model by copying its own fields and
 * rebuilding each child as a ContentSubTag. map and toContentTag give the same result, because map
 * only delegates.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ContentTag
import show.grip.data.database.entities.ContentTagEntity
import show.grip.domain.model.ContentSubTag

object ContentTagEntityToContentTagMapper : Mapper<ContentTagEntity, ContentTag> {
    override fun map(from: ContentTagEntity): ContentTag {
        return toContentTag(from)
    }

    fun toContentTag(from: ContentTagEntity): ContentTag {
        with (from) {
            return ContentTag(
                tagSeq = tagSeq,
                tagName = tagName,
                scheme = scheme,
                imageUrl = imageUrl,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                children = children.map {
                    // Children keep their order, and an empty children list gives an empty list;
                    // strong and selected pass through unchanged.
                    ContentSubTag(
                        tagSeq = it.tagSeq,
                        tagName = it.tagName,
                        strong = it.strong,
                        selected = it.selected,
                    )
                }
            )
        }
    }

}
