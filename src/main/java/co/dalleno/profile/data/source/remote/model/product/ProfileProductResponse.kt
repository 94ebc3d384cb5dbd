package co.dalleno.profile.data.source.remote.model.product

import androidx.annotation.Keep

/**
 * One page of a profile's products (also of a product search): the products, the cursor of the
 * next page and whether there is one. Defaults keep decoding working when a field is missing.
 */
@Keep
data class ProfileProductResponse(
    val more: Boolean = false,
    val cursor: Long = 0,
    val list: List<ProductResponse> = emptyList(),
)
