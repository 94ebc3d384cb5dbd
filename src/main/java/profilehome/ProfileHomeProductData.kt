/*
 * Models the product section of the profile home as a section title plus a list of product items.
 */
package profilehome

/**
 * 상품 데이터
 */
data class ProfileHomeProductData(
    val title: String,
    val products: List<ProductItem>
) {
    /**
     * price and reviewCount are plain strings, and discountRate and reviewScore are nullable, so a
     * product may have neither.
     */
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
        val badgeColor: String
    )
}
