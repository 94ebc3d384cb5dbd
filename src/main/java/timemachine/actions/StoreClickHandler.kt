/*
 * Opens product details for the product now shown by sending its id and the content id through the
 * view model's event flow, then logs the click.
 */
package timemachine.actions

import app.live.product.ProductScreenAction
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

class StoreClickHandler(private val viewModel: GarteToViewModel) : () -> Unit {
    override fun invoke() {
        // With no current product or no product id, nothing is emitted and nothing is logged.
        viewModel.currentProduct?.productId?.let {
            viewModel.eventFlow.tryEmit(
                ProductScreenAction.ProductDetails(
                    it,
                    viewModel.contentId,
                ),
            )
            viewModel.logProductVideoView("body", "store")
        }
    }
}
