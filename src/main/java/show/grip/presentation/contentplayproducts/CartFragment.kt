package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import app.ui.contract.SearchUiState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class CartFragment: Hilt_CartFragment() {

    /**
     * Shares the view model of the parent dialog fragment, which creates it, and is shared by both
     * overrides.
     */
    internal val viewModel: ContentPlayProductsViewModel2 by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun createWebConfig(): DeviceViewModel =  viewModel
    override fun createViewModel(): SearchUiState { return  viewModel.cart }
}
