/*
 * Carries product intro fields and converts them into ProductIntroDomain.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.ProductIntroDomain

@Keep
data class ProductIntroResponse(
    val productId: String = "",
    val productName: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val viewCount: Int? = null,
    val startTime: Int = 0
) {
    /**
     * Passes the fields by position, so their order must match ProductIntroDomain's constructor;
     * viewCount may still be null.
     */
    fun toDomain(): ProductIntroDomain {
        return ProductIntroDomain(productId, productName, imageUrl, price, viewCount, startTime)
    }
}
