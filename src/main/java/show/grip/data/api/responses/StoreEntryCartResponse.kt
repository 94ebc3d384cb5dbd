/*
 * Store entry holding the cart's products under the CART_PRODUCTS view type; the list is empty by
 * default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryCartResponse(
    val list: List<ProductEntryResponse> = emptyList()
) : StoreEntryResponse(EntryTopicsHolder.CART_PRODUCTS)
