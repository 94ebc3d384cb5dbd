/*
 * Base for promotion entries; each subclass fixes promotionType, and every field has a default.
 */
package show.grip.data.api.responses.discover.promotion

import androidx.annotation.Keep
import app.model7.PromotionType

/**
 * Sealed, so a when over its subclasses needs no else.
 */
@Keep
sealed class PromotionEntryResponse(
    val bgColor: String = "",
    val cursor: Long = 0,
    val image: PromotionImageResponse = PromotionImageResponse(),
    val more: Boolean = false,
    val promotionComponentSeq: Long = 0,
    val promotionType: PromotionType = PromotionType.UNKNOWN,
    val scheme: String = "",
    val title: String = "",
)
