package viewmodel

import app.raldanix.RaldaNixViewModel
import booster.domain.BoosterRankingDomain
import io.reactivex.rxjava3.functions.Consumer

/** Puts the content's loaded sender ranking into the booster history dialog's state. */
class RankingLoadedCallback(private val viewModel: RaldaNixViewModel) : Consumer<List<BoosterRankingDomain>> {
    override fun accept(rankings: List<BoosterRankingDomain>) {
        viewModel.setState(viewModel.getState().copy(rankings = rankings))
    }
}
