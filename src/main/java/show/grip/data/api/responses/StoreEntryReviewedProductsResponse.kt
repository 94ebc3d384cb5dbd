package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

/**
 * Reviewed-products store entry with an optional title and a product list, both defaulting to
 * empty.
 */
@Keep
data class StoreEntryReviewedProductsResponse @JvmOverloads constructor(
    val title: String? = null,
    val list: List<ProductEntryResponse> = emptyList()
) : StoreEntryResponse(EntryTopicsHolder.REVIEWED_PRODUCTS)
