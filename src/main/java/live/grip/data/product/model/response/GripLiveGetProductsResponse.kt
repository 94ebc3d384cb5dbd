/*
 * Wraps a list of product responses, which is empty when none is supplied.
 */
package live.grip.data.product.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveGetProductsResponse (
    val products: List<GripLiveGetProductResponse> = emptyList()
)
