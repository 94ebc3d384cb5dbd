/*
 * Copies a product tag entity into the ProductTag model, including its featured title and image
 * dimensions; map delegates to toProductTag, so either can be called.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ProductTag
import show.grip.data.database.entities.ProductTagEntity

object ProductTagMapper : Mapper<ProductTagEntity, ProductTag> {
    override fun map(from: ProductTagEntity): ProductTag {
        return toProductTag(from)
    }

    fun toProductTag(from: ProductTagEntity): ProductTag {
        with (from) {
            return ProductTag (
                tagSeq = tagSeq,
                tagName = tagName,
                imageUrl = imageUrl,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                featuredTitle = featuredTitle,
            )
        }

    }

}
