package domain

/**
 * A seller's review totals: how many reviews and their average rating.
 */
data class SellerReviewData(
    val reviewCount: Long,
    val reviewAverage: Double
)
