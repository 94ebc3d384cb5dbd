package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Result of creating a product: the new product's id and the legal message to show.
 */
@Keep
data class CreateBelteFenResponse(
    val productId: String = "",
    val legalMessage: String = "",
)
