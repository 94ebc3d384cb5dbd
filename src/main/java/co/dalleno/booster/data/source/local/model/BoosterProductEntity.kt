/*
 * Holds one purchasable booster product: store id, type, name, integer price, description and
 * image path.
 */
package co.dalleno.booster.data.source.local.model

import androidx.annotation.Keep

@Keep
data class BoosterProductEntity(
    val storeProductId: String,
    val type: String,
    val name: String,
    val price: Int,
    val description: String,
    val imagePath: String,
) {
    companion object
}
