/*
 * Price-filter store entry listing PriceFilterEntryResponse items under an optional title, empty
 * by default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryPriceFilterProductsResponse @JvmOverloads constructor(
    val title: String? = null,
    val list: List<PriceFilterEntryResponse> = emptyList()
) : StoreEntryResponse(EntryTopicsHolder.PRICE_FILTER_PRODUCTS)
