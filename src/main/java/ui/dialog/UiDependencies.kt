package ui.dialog

import app.backpress.TimeMachineBackHandler
import app.fragment.provider.FragmentProviderHolder
import app.toast.BrabeLia
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class UiDependencies(
    val dialogShower: FragmentProviderHolder,
    val navigator: TimeMachineBackHandler,
    commonBrabeLia: CommonBrabeLiaViewModel
) {
    /**
     * Exposes the view model only through the BrabeLia type, so callers cannot reach its other
     * members.
     */
    val brabeLia: BrabeLia = commonBrabeLia
}
