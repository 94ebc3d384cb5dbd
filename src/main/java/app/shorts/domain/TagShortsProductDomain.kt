package app.shorts.domain

/**
 * 태그 숏폼 상품 정보 도메인 (Domain Layer)
 */
data class TagShortsProductDomain(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String
)
