package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import app.ui.contract.SearchUiState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class CartFragment: Hilt_CartFragment() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes and is
     * shared by both overrides.
     */
    private val viewModel: ContentPlayProductsViewModel2 by viewModels()

    override fun getViewModel(): DeviceViewModel =  viewModel
    override fun getBinding(): SearchUiState { return  viewModel.primaryHandler }
}
