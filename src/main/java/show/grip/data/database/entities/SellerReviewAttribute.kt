/*
 * Holds a seller's review count and average review score.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class SellerReviewAttribute(
  val reviewCount: Long,
  val reviewAverage: Double,
)
