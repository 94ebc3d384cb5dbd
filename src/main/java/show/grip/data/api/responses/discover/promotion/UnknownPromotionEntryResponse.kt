/*
 * Single shared entry of type UNKNOWN, with all other fields left at their defaults.
 */
package show.grip.data.api.responses.discover.promotion

import androidx.annotation.Keep
import app.model7.PromotionType

@Keep
data object UnknownPromotionEntryResponse : PromotionEntryResponse(promotionType = PromotionType.UNKNOWN)
