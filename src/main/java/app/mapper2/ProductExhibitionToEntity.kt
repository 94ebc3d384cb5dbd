/*
 * Copies a product exhibition response's exhibitionSeq, title and image URL with its width and
 * height into a ProductExhibitionEntity, in constructor order.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ProductExhibitionResponse
import show.grip.data.database.entities.ProductExhibitionEntity

class ProductExhibitionToEntity : Mapper<ProductExhibitionResponse, ProductExhibitionEntity> {
    override fun map(from: ProductExhibitionResponse): ProductExhibitionEntity {
        val response = from
        return ProductExhibitionEntity(
                response.exhibitionSeq,
                response.title,
                response.imageUrl,
                response.imageWidth,
                response.imageHeight)
    }
}
