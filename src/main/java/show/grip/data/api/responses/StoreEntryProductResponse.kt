/*
 * Store entry wrapping a single product, defaulting to a fresh ProductEntryResponse when none is
 * given.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryProductResponse(
    val product: ProductEntryResponse = ProductEntryResponse()
) : StoreEntryResponse(EntryTopicsHolder.PRODUCT)
