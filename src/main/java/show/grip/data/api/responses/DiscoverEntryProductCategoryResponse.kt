/*
 * A Discover entry that holds product category entries. Its view type is always PRODUCT_CATEGORY
 * and its viewId is empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryProductCategoryResponse(
    val list: List<ProductCategoryEntryResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.PRODUCT_CATEGORY)
