/*
 * One product card entry; price and review count are held as strings, and discountRate and
 * reviewScore may be null.
 */
package app.home2

data class HomeProductItemModel(
    val productId: String,
    val imageUrl: String,
    val title: String,
    val price: String,
    val discountRate: String?, // null 가능
    val reviewScore: Float?, // null 가능
    val reviewCount: String,
    val isFreeDelivery: Boolean,
    val badgeText: String,
    val badgeColor: String,
)
