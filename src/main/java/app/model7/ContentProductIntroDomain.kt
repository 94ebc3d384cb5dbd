/*
 * Bundles a playback URL with the current product and its neighbors.
 */
package app.model7

internal data class ContentProductIntroDomain(
    val dvrPlaybackUrl: String,
    val contentId: String,
    val currentProduct: ProductIntroDomain,
    val previousProductList: List<ProductIntroDomain>,
    val nextProductList: List<ProductIntroDomain>
) {
    /**
     * Built on first read, in the order previous, current, then next.
     */
    val lazyIntro: Lazy<List<ProductIntroDomain>> = lazy { previousProductList + currentProduct + nextProductList }
}
