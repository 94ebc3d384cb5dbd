/*
 * New-products store entry: an optional title plus a plain product list that is empty by default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryNewProductsResponse @JvmOverloads constructor(
    val title: String? = null,
    val list: List<ProductEntryResponse> = emptyList()
) : StoreEntryResponse(EntryTopicsHolder.NEW_PRODUCTS)
