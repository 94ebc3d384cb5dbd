/*
 * Holds the chosen product ids as screen state; each selectProducts call replaces the whole set
 * rather than merging with earlier picks.
 */
package live.grip.presentation.streamer.create.viewmodel

import app.viewmodel2.BaseViewModel
import createstreaming.SelectedProductIdsUiState

class GripLiveCreateStreamingProductViewModel : BaseViewModel<SelectedProductIdsUiState>() {

    fun selectProducts(selectedProductIds: Set<String>) {
        setState(SelectedProductIdsUiState(selectedIds = selectedProductIds))
    }
}
