/*
 * Acts as a one-argument callback whose action is chosen by kind. Kind 0 posts cart options dialog
 * arguments for the given product with a search referrer, then logs "cart". Any other kind sets
 * the host activity's soft input mode.
 */
package app.search.result

import androidx.fragment.app.Fragment
import app.model7.RecommendedProductInfo
import app.product.options.ProductOptionsDialogFragmentArgs
import show.grip.domain.model.Referrer
import show.grip.presentation.search.result.product.SearchProductViewModel

class ProductCartHandler(
    private val source: Int,
    private val kind: Int,
    private val fragment: Any
) : Function1<Any, Unit> {
    override operator fun invoke(p1: Any) {
        when (kind) {
            // For kind 0, source is passed through to sendSearchLog unchanged; for other kinds the
            // same value is used as the soft input mode, so its meaning depends on kind.
            0 -> (fragment as SearchProductViewModel).let { searchProductViewModel ->
                val product = p1 as RecommendedProductInfo
                searchProductViewModel.cartDialog.postValue(
                    ProductOptionsDialogFragmentArgs(product.productId, Referrer.Search(null)),
                )
                searchProductViewModel.sendSearchLog("cart", product.productId, source)
            }
            else -> (fragment as Fragment).requireActivity().window.setSoftInputMode(source)
        }
    }
}
