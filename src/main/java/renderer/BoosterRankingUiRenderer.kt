package renderer

import android.view.View
import app.binding9.ProgressListBinding
import app.ranking.BoosterRankingAdapter
import ranking.state.RankingUiState

/** Shows the booster ranking dialog's state: the loading bar while loading, then the ranking rows. */
class BoosterRankingUiRenderer(
    private val bindingProvider: () -> ProgressListBinding,
    private val adapter: BoosterRankingAdapter,
) {
    fun observeUiState(state: RankingUiState) {
        bindingProvider().loadingBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        if (state is RankingUiState.RankingItems) adapter.submitList(state.items)
    }
}
