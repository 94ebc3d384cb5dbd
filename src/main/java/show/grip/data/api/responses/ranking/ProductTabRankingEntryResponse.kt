/*
 * Product tab ranking entry holding product entries; it passes PRODUCT_RANKING to the base and
 * leaves more at its default of false.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.domain.model.DiscoverRankingType

@Keep
data class ProductTabRankingEntryResponse(
    val list: List<ProductEntryResponse> = emptyList()
) : RankingEntryResponse(contentType = DiscoverRankingType.PRODUCT_RANKING)
