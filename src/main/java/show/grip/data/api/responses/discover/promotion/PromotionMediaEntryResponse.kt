/*
 * Promotion entry of MediaResponse items; promotionType is fixed to MEDIA_PROMOTION.
 */
package show.grip.data.api.responses.discover.promotion

import androidx.annotation.Keep
import app.model7.PromotionType
import show.grip.data.api.responses.discover.carousel.MediaResponse

/**
 * Generated equals uses only promotionList.
 */
@Keep
data class PromotionMediaEntryResponse(
    val promotionList: List<MediaResponse> = listOf(),
) : PromotionEntryResponse(promotionType = PromotionType.MEDIA_PROMOTION)
