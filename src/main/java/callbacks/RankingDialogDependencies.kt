package callbacks

import app.binding9.ProgressListBinding
import app.ranking.BoosterRankingAdapter
import app.presenter.tasks.RankingViewModel

/**
 * ランキング画面のインジェクションクラスです。
 */
class RankingDialogDependencies(
    getBinding: () -> ProgressListBinding,
    dismissDialog: () -> Unit,
    boosterRankingAdapter: BoosterRankingAdapter,
    boosterRankingViewModel: RankingViewModel
) {
    /**
     * These values are stored as given, so the dialog's lambdas and view model are shared with the
     * callbacks that use them.
     */
    val bindingProvider: () -> ProgressListBinding = getBinding
    val dismissDialog: () -> Unit = dismissDialog
    val adapter: BoosterRankingAdapter = boosterRankingAdapter
    val viewModel: RankingViewModel = boosterRankingViewModel
}
