package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ContentTagResponse
import show.grip.data.database.entities.ContentSubTagAttribute
import show.grip.data.database.entities.ContentTagEntity

/**
 * Maps a tag and its direct children. Sub-tags keep their order, and their own children are not
 * read.
 */
class ContentTagMapper : Mapper<ContentTagResponse, ContentTagEntity> {
    /**
     * The parameter is named first although this is a single-input Mapper.
     */
    override fun map(first: ContentTagResponse): ContentTagEntity {
        return first.run {
            ContentTagEntity(
                tagSeq,
                tagName,
                scheme,
                imageUrl,
                imageWidth,
                imageHeight,
                children.map {
                    // An empty children list gives an empty sub-tag list.
                    ContentSubTagAttribute(
                        it.tagSeq,
                        it.tagName,
                        it.strong,
                        it.selected
                    )
                }
            )
        }
    }
}
