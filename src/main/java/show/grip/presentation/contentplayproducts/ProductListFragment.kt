/*
 * Shows a product list inside its parent fragment and takes its search UI state and its web config
 * from the parent's content view model.
 */
package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import app.ui.contract.SearchUiState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class ProductListFragment : Hilt_ProductListFragment() {

    /**
     * Returns the webFlow state held by the shared view model.
     */
    override fun createViewModel(): SearchUiState {
        return viewModel.webFlow
    }

    // Shares the view model of the parent dialog fragment
    internal val viewModel: ContentPlayProductsViewModel2 by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The shared view model itself serves as the DeviceViewModel.
     */
    override fun createWebConfig(): DeviceViewModel {
        return viewModel
    }
}
