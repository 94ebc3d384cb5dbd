/*
 * Holds a booster badge's type and price, which default to UNKNOWN and 0.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.model.BoosterType

@Keep
data class BoosterBadgeResponse(
    val type: BoosterType = BoosterType.UNKNOWN,
    val price: Int = 0
)
