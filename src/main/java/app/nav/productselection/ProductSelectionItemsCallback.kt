/*
 * Runs when the web page returns its selected products, then navigates back. With navId -1 the
 * items go to the shared view model's relay; any other id stores them in the argument repository
 * under that id.
 */
package app.nav.productselection

import app.feed.argument.ArgumentStore
import app.model5.ProductSelectionDomain
import app.model6.PlaybackEntity
import show.grip.domain.model.SaleableProductListWebCallbackData
import show.grip.presentation.createlivecast.ProductSelectionWebViewModel

class ProductSelectionItemsCallback(
    private val navId: Long,
    private val viewModel: ProductSelectionWebViewModel,
    private val navigationHandler: ArgumentStore
) : (SaleableProductListWebCallbackData.Param) -> Unit {
    override fun invoke(params: SaleableProductListWebCallbackData.Param) {
        val vm = viewModel
        // Without a navigation id the selection goes to the shared view model.
        if (navId == -1L) {
            vm.productSelectionSharedViewModel.selectedProducts.accept(params.items)
        } else {
            val p = params.items
            val domain = ProductSelectionDomain(p, true)
            val entity = PlaybackEntity.ProductSelectionEntity(p, true)
            // The stored entity keeps the items under this id, so the destination that owns navId
            // can read them back.
            navigationHandler.setProductSelectionArgumentAt.repository.putEntity(navId, entity)
        }

        // Runs in both branches, after the selection is stored.
        vm.productSelectionNavigator.goBack()
    }
}
