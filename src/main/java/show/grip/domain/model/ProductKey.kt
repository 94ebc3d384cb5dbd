/*
 * Wraps a product ID string so that products compare and hash by value.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ProductKey(val productId: String)
