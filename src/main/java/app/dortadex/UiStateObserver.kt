package app.dortadex

import app.databinding.ShareStatistics
import show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel

/** Shows the live user management dialog's state: the title of the page it holds. */
class UiStateObserver(private val binding: () -> ShareStatistics) {
    fun onChanged(state: DortaDexViewModel.UiState) {
        binding().titleView.text = state.sectionTitle
    }
}
