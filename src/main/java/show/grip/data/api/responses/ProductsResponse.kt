/*
 * Pairs a content id with that content's product entries.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ProductsResponse(
    val contentId: String,
    val products: List<ProductEntryResponse>
) {
    /**
     * Defaults to an empty id and no products.
     */
    constructor() : this("", emptyList())
}
