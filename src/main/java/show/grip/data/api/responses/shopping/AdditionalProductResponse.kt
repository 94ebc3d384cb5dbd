/*
 * Titled block of extra shopping products with view, referrer and scheme strings, every field
 * defaulting to empty.
 */
package show.grip.data.api.responses.shopping

import androidx.annotation.Keep

@Keep
data class AdditionalProductResponse(
    val title: String = "",
    val viewId: String = "",
    val referrerId: String = "",
    val scheme: String = "",
    val products: List<ShoppingProductResponse> = emptyList()
)
