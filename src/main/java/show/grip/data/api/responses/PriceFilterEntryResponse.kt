/*
 * Groups product entries under a price filter's integer type and text.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class PriceFilterEntryResponse(
    val priceType: Int = 0,
    val text: String = "",
    val list: List<ProductEntryResponse> = emptyList()
)
