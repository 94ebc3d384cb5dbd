package app.model7

import androidx.annotation.Keep

/**
 * The kind of a promotion section. The code is the server's "promotionType" (see GripGson's
 * promotion block); the name is what the entry table stores.
 */
@Keep
enum class PromotionType(val code: Int) {
    UNKNOWN(0),
    MEDIA_PROMOTION(1),
    PRODUCT_PROMOTION(2),
}
