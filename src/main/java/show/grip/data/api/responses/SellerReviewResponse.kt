package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Missing fields default to zero, meaning no reviews and 0.0 average.
 */
@Keep
data class SellerReviewResponse(
    val reviewCount: Long = 0L, // 전체 리뷰수
    val reviewAverage: Double = 0.0 // 전체 리뷰평점
)
