/*
 * Holds product name, end type, stock, price, images and category; name and end type default to
 * empty strings, the rest to null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class PrepareBelteFenResponse(
    val productName: String = "",
    val endAtType: String = "",
    val stockCount: Int? = null,
    val price: Long? = null,
    val imageUrl: String? = null,
    val detailImageUrlList: List<String>? = null,
    val categoryName: String? = null,
)
