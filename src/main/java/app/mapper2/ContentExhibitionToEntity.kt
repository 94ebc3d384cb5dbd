package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ContentExhibitionResponse
import show.grip.data.database.entities.ContentExhibitionEntity

/**
 * Copies exhibition id, title and image size for content.
 */
class ContentExhibitionToEntity : Mapper<ContentExhibitionResponse, ContentExhibitionEntity> {
    override fun map(from: ContentExhibitionResponse): ContentExhibitionEntity {
        val response = from
        return ContentExhibitionEntity(
                response.exhibitionSeq,
                response.title,
                response.imageUrl,
                response.imageWidth,
                response.imageHeight)
    }
}
