package app.booster.history2

import app.binding9.ListScreenBinding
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
}
