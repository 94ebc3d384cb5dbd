package show.grip.presentation.story.product

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.contract.SearchUiState
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class StoryCartFragment : Hilt_StoryCartFragment() {

    // Shares the view model of the hosting fragment
    private val viewModel by viewModels<StoryProductViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Cart content binds to the cart streams (secondary), the product list to the product streams
     * (primary), so both tabs read one shared model without overlap.
     */
    override fun createViewModel(): SearchUiState = viewModel.secondary

    override fun createWebConfig(): DeviceViewModel = viewModel
}
