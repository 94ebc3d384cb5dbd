/*
 * Gives one product list page its parent fragment's ContentPlayProductsViewModel, used as both its
 * search UI state and its web configuration.
 */
package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import app.ui.contract.SearchUiState
import dagger.hilt.android.AndroidEntryPoint
import app.dialog3.DeviceViewModel

@AndroidEntryPoint
class FeedProductListFragment : Hilt_FeedProductListFragment() {

    /**
     * requireParentFragment throws unless this fragment is nested inside another fragment.
     */
    private val listViewModel: ContentPlayProductsViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun createViewModel(): SearchUiState {
        return listViewModel.productsEvents
    }

    override fun createWebConfig(): DeviceViewModel {
        return listViewModel
    }

}
