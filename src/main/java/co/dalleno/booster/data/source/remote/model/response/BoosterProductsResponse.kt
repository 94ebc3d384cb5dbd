/*
 * Wraps a remote list of booster products, which defaults to an empty list.
 */
package co.dalleno.booster.data.source.remote.model.response

import androidx.annotation.Keep

@Keep
data class BoosterProductsResponse(
    val products: List<BoosterProductResponse> = emptyList(),
)
