package app.shorts.domain

/**
 * 숏폼 소유자 도메인 (Domain Layer)
 */
data class ShortsOwnerDomain(
    val userId: String,
    val name: String,
    val imageUrl: String,
    val sellerGrade: Int,
    val isLive: Boolean,
    val isMonthlySeller: Boolean
)
