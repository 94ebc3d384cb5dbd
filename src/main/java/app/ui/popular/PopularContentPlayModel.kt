/*
 * Pairs a content with an optional product id. The tab defaults to "popular".
 */
package app.ui.popular

import show.grip.domain.model.ContentKeyWithCover

data class PopularContentPlayModel(
    val content: ContentKeyWithCover,
    val productId: String?,
    val tab: String = "popular"
)
