package show.grip.presentation.story.product

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.contract.SearchUiState

@AndroidEntryPoint
class StoryCartFragment : StoryDetailCartFragment<StoryProductViewModel>() {

    // Shares the view model of the hosting fragment
    override val viewModel by viewModels<StoryProductViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Cart content binds to primaryStreams, the product list to secondaryStreams, so both tabs
     * read one shared model without overlap.
     */
    override fun getCartBinding(): SearchUiState = viewModel.primaryStreams
}
