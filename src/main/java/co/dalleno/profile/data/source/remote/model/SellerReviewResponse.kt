/*
 * Holds a review count and average, both zero when not given.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class SellerReviewResponse(
    val reviewCount: Long = 0,
    val reviewAverage: Double = 0.0
)
