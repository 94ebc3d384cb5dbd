/*
 * Carries one product's id and image URL, each defaulting to an empty string when absent.
 */
package live.grip.data.product.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveGetProductResponse @JvmOverloads constructor(
    val productId: String = "",
    val imageUrl: String = ""
)
