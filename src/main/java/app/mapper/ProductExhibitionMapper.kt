/*
 * Maps a stored exhibition entity to the ProductExhibition model, keeping its sequence number,
 * title, image URL, width and height exactly as stored.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ProductExhibition
import show.grip.data.database.entities.ProductExhibitionEntity

/**
 * Copies an exhibition entity field by field.
 */
object ProductExhibitionMapper : Mapper<ProductExhibitionEntity, ProductExhibition> {
    override fun map(from: ProductExhibitionEntity): ProductExhibition {
        return ProductExhibition(
            exhibitionSeq = from.exhibitionSeq,
            title = from.title,
            imageUrl = from.imageUrl,
            imageWidth = from.imageWidth,
            imageHeight = from.imageHeight,
        )
    }
}
