/*
 * Product reference; productType is always PRODUCT, set in the body, not constructor.
 */
package app.domain

data class Product(
    val title: String,
    val productId: String,
) {
    val productType = ProfileItemTypes.PRODUCT
}
