package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import app.ui.contract.SearchUiState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class FeedCartFragment: Hilt_FeedCartFragment() {

    /**
     * Shares the non-2 view model of the parent feed dialog, which creates it, unlike the cart
     * fragment's variant.
     */
    private val viewModel: ContentPlayProductsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun createWebConfig(): DeviceViewModel = viewModel
    override fun createViewModel(): SearchUiState = viewModel.cartEvents

}
