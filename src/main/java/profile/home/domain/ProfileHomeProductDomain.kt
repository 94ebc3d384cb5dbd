/*
 * Holds a titled list of profile home products, each carrying display-ready text fields such as
 * price, review count and badge.
 */
package profile.home.domain

data class ProfileHomeProductDomain(
    val title: String,
    val products: List<ProductItem>,
) {
    data class ProductItem(
        val productId: String,
        val imageUrl: String,
        val title: String,
        val price: String,
        val discountRate: String?,
        val reviewScore: Float?,
        val reviewCount: String,
        val isFreeDelivery: Boolean,
        val badgeText: String,
        val badgeColor: String,
    )
}
