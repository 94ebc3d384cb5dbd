/*
 * Wraps a list of product entries as the RANKED_PRODUCTS kind of topic entry, with default tab
 * fields.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.TopicItemType

@Keep
data class TopicEntryRankedProductsResponse(
    val list: List<ProductEntryResponse> = emptyList()
) : TopicEntryResponse(TopicItemType.RANKED_PRODUCTS)
