package show.grip.presentation.story.product

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.contract.SearchUiState
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class StoryProductFragment : Hilt_StoryProductFragment() {

    // Shares the view model of the hosting fragment
    private val viewModel by viewModels<StoryProductViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Reads the product streams (primary); the sibling cart fragment uses the cart streams
     * (secondary) of the same parent-scoped model.
     */
    override fun createViewModel(): SearchUiState = viewModel.primary

    override fun createWebConfig(): DeviceViewModel = viewModel
}
