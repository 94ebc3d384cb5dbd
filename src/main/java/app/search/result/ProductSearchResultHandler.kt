/*
 * Handles a tap on a recommended product in search results. It navigates to that product with a
 * search referrer, then logs "product" with the product id and the stored source value.
 */
package app.search.result

import app.model7.RecommendedProductInfo
import show.grip.domain.model.Referrer
import show.grip.presentation.search.result.product.SearchProductViewModel

class ProductSearchResultHandler(
    private val fragment: SearchProductViewModel,
    private val source: Int
) : Function1<RecommendedProductInfo, Unit> {
    override operator fun invoke(p1: RecommendedProductInfo) {
        fragment.let { searchProductViewModel ->
            searchProductViewModel.navigator.navigateToProduct(p1.productId, Referrer.Search(null))
            searchProductViewModel.sendSearchLog("product", p1.productId, source)
        }
    }
}
