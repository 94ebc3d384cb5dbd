/*
 * Holds a content item's playback URL and its products: the current product plus the previous and
 * next product lists, each defaulting to an empty value.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

import app.model7.ContentProductIntroDomain

@Keep
data class ContentProductIntroResponse(
    val dvrPlaybackUrl: String = "",
    val contentId: String = "",
    val currentProduct: ProductIntroResponse = ProductIntroResponse(),
    val previousProductList: List<ProductIntroResponse> = emptyList(),
    val nextProductList: List<ProductIntroResponse> = emptyList()
) {
    internal fun toDomain(): ContentProductIntroDomain = ContentProductIntroDomain(
        dvrPlaybackUrl,
        contentId,
        currentProduct.toDomain(),
        previousProductList.map { it.toDomain() },
        nextProductList.map { it.toDomain() }
    )
}
