/*
 * Holds a story's product fields, defaulting to empty strings and a null imageUrl, and converts
 * them to StoryProductData.
 */
package co.dalleno.story.data.source.local.database.model

import app.story.model.StoryProductData

import androidx.annotation.Keep

/**
 * 스토리 상품 속성.
 */
@Keep
data class StoryProductAttribute(
    val productId: String = "",
    val productName: String = "",
    val imageUrl: String? = null,
    val price: String = "",
    val discountRate: String = "",
) {
    /**
     * Arguments are positional, so their order must match StoryProductData's constructor.
     */
    fun toData(): StoryProductData = StoryProductData(
        productId,
        productName,
        imageUrl,
        price,
        discountRate,
    )

    companion object
}
