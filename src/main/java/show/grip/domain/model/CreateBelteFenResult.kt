/*
 * Pairs a product ID with a legal message string.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class CreateBelteFenResult(
   val productId: String,
   val legalMessage: String,
)
