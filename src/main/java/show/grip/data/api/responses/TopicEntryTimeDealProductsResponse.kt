/*
 * Wraps a list of product entries as the TIME_DEAL_PRODUCTS kind of topic entry, with its tab
 * fields left at defaults.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.TopicItemType

@Keep
data class TopicEntryTimeDealProductsResponse(
    val list: List<ProductEntryResponse> = emptyList()
) : TopicEntryResponse(TopicItemType.TIME_DEAL_PRODUCTS)
