package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import app.ui.contract.SearchUiState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class FeedCartFragment: Hilt_FeedCartFragment() {

    /**
     * Scoped to this fragment and backed by the non-2 view model, unlike the cart fragment's
     * variant.
     */
    private val viewModel: ContentPlayProductsViewModel by viewModels()

    override fun getViewModel(): DeviceViewModel = viewModel
    override fun getBinding(): SearchUiState = viewModel.productsEvents

}
