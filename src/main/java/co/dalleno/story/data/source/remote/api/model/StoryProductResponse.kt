/*
 * Carries one product's fields from a story response, each with a default value.
 */
package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

/**
 * Keeps this class and its members through R8 or ProGuard code shrinking.
 */
@Keep
data class StoryProductResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String? = null,
    val price: String = "",
    val discountRate: String = "",
)
