/*
 * Carries a product tag's detail: the tag itself, its sibling and child tags, an optional title
 * and its products.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ProductTagDetailResponse(
    val me: ProductTagResponse,
    val siblings: List<ProductTagEntryResponse>,
    val child: List<ProductTagEntryResponse>,
    val title: String?,
    val list: List<ProductEntryResponse>
) {
    /**
     * Defaults to the shared INVALID tag, empty lists and no title.
     */
    constructor() : this(ProductTagResponse.INVALID, emptyList(), emptyList(), null, emptyList())
}
