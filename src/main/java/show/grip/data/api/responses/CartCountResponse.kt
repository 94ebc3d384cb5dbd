/*
 * Holds a cart count as a Long, which defaults to zero.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CartCountResponse(
  val cartCount: Long = 0
)
