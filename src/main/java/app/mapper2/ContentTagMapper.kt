/*
 * Converts a tag response into a database tag entity. The tag's own fields are copied, and each
 * child response becomes a ContentSubTagAttribute in the same order.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ContentTagResponse
import show.grip.data.database.entities.ContentSubTagAttribute
import show.grip.data.database.entities.ContentTagEntity

class ContentTagMapper : Mapper<ContentTagResponse, ContentTagEntity> {
    override fun map(from: ContentTagResponse): ContentTagEntity {
        return from.run {
            ContentTagEntity(
                tagSeq,
                tagName,
                scheme,
                imageUrl,
                imageWidth,
                imageHeight,
                children.map {
                    // An empty children list gives an empty attribute list. The strong and
                    // selected flags are copied as they arrive.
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
