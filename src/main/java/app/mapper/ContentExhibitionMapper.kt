package app.mapper

import app.convert.Mapper
import app.model7.ContentExhibition
import show.grip.data.database.entities.ContentExhibitionEntity

class ContentExhibitionMapper : Mapper<ContentExhibitionEntity, ContentExhibition> {
    /**
     * Plain copy of the stored exhibition row, including image size for layout; a missing title
     * reads as empty.
     */
    override fun map(from: ContentExhibitionEntity): ContentExhibition = with(from) {
        ContentExhibition(
            exhibitionSeq = exhibitionSeq,
            title = title.orEmpty(),
            imageUrl = imageUrl,
            imageWidth = imageWidth,
            imageHeight = imageHeight
        )
    }
}
