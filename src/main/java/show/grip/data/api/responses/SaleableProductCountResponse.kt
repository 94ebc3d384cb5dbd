/*
 * Wraps a single saleable product count, which is zero when not set.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class SaleableProductCountResponse(
    val count: Long = 0
)
