/*
 * Wraps a list of product entries as the EDITED_SMALL_PRODUCTS kind of topic entry, whose tab
 * fields stay at their defaults.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.TopicItemType

@Keep
data class TopicEntryEditedSmallProductsResponse(
    val list: List<ProductEntryResponse> = emptyList()
) : TopicEntryResponse(TopicItemType.EDITED_SMALL_PRODUCTS)
