package app.booster.history2

import androidx.core.view.isVisible
import app.adapter.RankingAdapter
import app.binding9.ListScreenBinding
import app.raldanix.model.RaldaNixState
import app.ranking.state.RankingItem
import booster.history.RaldaNixItemModel
import co.dalleno.booster.ui.history.view.RaldaNixHistoryAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.dispatch5.BoosterRankingLauncher

/**
 * Holds the binding as a provider function so it is read at use time rather than captured once at
 * construction.
 */
class HistoryDialogDependencies(
    getBinding: () -> ListScreenBinding,
    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    navigator: BoosterRankingLauncher,
) {
    val bindingProvider: () -> ListScreenBinding = getBinding
    val toastViewModel: CommonBrabeLiaViewModel = commonBrabeLiaViewModel
    val navigator: BoosterRankingLauncher = navigator

    /**
     * Shows the booster history dialog's state: its title, the content's total booster count, the senders' ranking,
     * the booster histories (the empty state when there are none) and an error as a toast.
     */
    fun onChanged(state: RaldaNixState) {
        val binding = bindingProvider()
        binding.titleView.text = state.title
        binding.totalCountTextView.text = state.moreInfo?.totalBoosterCount?.toString().orEmpty()
        (binding.rankingRecycler.adapter as? RankingAdapter)?.submitList(
            state.rankings.mapIndexed { index, ranking ->
                RankingItem(index.toLong(), RankingItem.Type.RANKING, ranking.profilePath, ranking.name, ranking.totalBooster)
            }
        )
        (binding.recycler.adapter as? RaldaNixHistoryAdapter)?.submitList(
            state.boosterHistories.map { history ->
                RaldaNixItemModel(history, history.userId == state.authUserId, navigator.viewEventReceiver::setRaldaNix)
            }
        )
        binding.progressBar.hide()
        binding.emptyState.isVisible = state.boosterHistories.isEmpty()
        // An error stays in the state until the next one, so each is shown once.
        if (state.errorMessage != null && state.errorMessage !== shownErrorMessage) {
            shownErrorMessage = state.errorMessage
            toastViewModel.showTopPrimaryToast(state.errorMessage)
        }
        // Each login check's answer opens the send dialog once.
        if (state.sendBoosterArgs != null && state.sendBoosterArgs !== shownSendBoosterArgs) {
            shownSendBoosterArgs = state.sendBoosterArgs
            navigator.showSendBoosterDialog(state.sendBoosterArgs)
        }
    }

    private var shownErrorMessage: String? = null

    private var shownSendBoosterArgs: app.booster.ui2.SendBoosterArgs? = null
}
