package show.grip.presentation.story.product

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.contract.SearchUiState

@AndroidEntryPoint
class StoryProductFragment : StoryDetailProductFragment<StoryProductViewModel>() {

    // Shares the view model of the hosting fragment
    override val viewModel by viewModels<StoryProductViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Reads secondaryStreams; the sibling cart fragment uses primaryStreams of the same
     * parent-scoped model.
     */
    override fun getProductBinding(): SearchUiState = viewModel.secondaryStreams
}
