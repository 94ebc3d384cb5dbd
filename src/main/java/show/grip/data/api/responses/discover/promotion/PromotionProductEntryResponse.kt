/*
 * Promotion entry of ProductEntryResponse items; promotionType is fixed to PRODUCT_PROMOTION.
 */
package show.grip.data.api.responses.discover.promotion

import androidx.annotation.Keep
import app.model7.PromotionType
import show.grip.data.api.responses.ProductEntryResponse

/**
 * Generated equals and hashCode use only promotionList.
 */
@Keep
data class PromotionProductEntryResponse(
    val promotionList: List<ProductEntryResponse> = listOf(),
) : PromotionEntryResponse(promotionType = PromotionType.PRODUCT_PROMOTION)
