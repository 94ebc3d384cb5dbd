/*
 * Copies a PrepareBelteFenResponse from the API into the domain PrepareBelteFen with no defaults
 * or conversions. The fields are product name, end-at type, stock count, price, main and detail
 * image URLs, and category name. The companion function holds the conversion for callers without
 * an instance, and map delegates to it.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.PrepareBelteFenResponse
import show.grip.domain.model.PrepareBelteFen

class PrepareBelteFenMapper : Mapper<PrepareBelteFenResponse, PrepareBelteFen> {
    override fun map(from: PrepareBelteFenResponse): PrepareBelteFen = toPrepareBelteFen(from)

    companion object {
        fun toPrepareBelteFen(from: PrepareBelteFenResponse): PrepareBelteFen =
            PrepareBelteFen(
                productName = from.productName,
                endAtType = from.endAtType,
                stockCount = from.stockCount,
                price = from.price,
                imageUrl = from.imageUrl,
                detailImageUrlList = from.detailImageUrlList,
                categoryName = from.categoryName
            )
    }
}
