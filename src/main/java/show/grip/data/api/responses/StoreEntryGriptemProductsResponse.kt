/*
 * Store entry of type GRIPTEM_PRODUCTS that pairs a scheme string with a paged product list.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryGriptemProductsResponse @JvmOverloads constructor(
    val scheme: String = "",
    val list: MoreListResponse<ProductEntryResponse>
) : StoreEntryResponse(EntryTopicsHolder.GRIPTEM_PRODUCTS)
