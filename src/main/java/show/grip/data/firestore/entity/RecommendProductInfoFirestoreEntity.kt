/*
 * Carries product recommendation fields and copies each one unchanged into the domain
 * RecommendedProductInfo.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import app.model7.RecommendedProductInfo

/**
 * Defaults on every parameter give a no-argument constructor, so missing category levels stay
 * null.
 */
@Keep
data class RecommendProductInfoFirestoreEntity(
    val productName: String = "",
    val lv2Category: String? = null,
    val lv3Category: String? = null,
    val lv4Category: String? = null,
    val tags: List<String> = emptyList(),
    val description: String = ""
) {
    internal fun toDomain(): RecommendedProductInfo = RecommendedProductInfo(
        productName = productName,
        lv2Category = lv2Category,
        lv3Category = lv3Category,
        lv4Category = lv4Category,
        tags = tags,
        description = description
    )
}
