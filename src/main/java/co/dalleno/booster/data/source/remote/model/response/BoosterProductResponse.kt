/*
 * Carries one booster product from a remote response; every field has a default, so it can be
 * built with no arguments.
 */
package co.dalleno.booster.data.source.remote.model.response

import androidx.annotation.Keep

@Keep
data class BoosterProductResponse(
    val type: String = "",
    val name: String = "",
    val price: Int = 0,
    val description: String = "",
    val imagePath: String = "",
    val storeProductId: String = ""
)
