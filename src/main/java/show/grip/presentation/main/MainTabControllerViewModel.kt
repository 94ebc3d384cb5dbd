package show.grip.presentation.main

import android.app.Application
import eB.c_2
import fB.r0_2
import fB.t0_2
import show.grip.domain.model.SwitchMainTabParam
import app.viewmodel2.BaseViewModel

/**
 * Relays main-tab switch requests from any caller to observers of switchTabFlow; holds no other
 * state.
 */
class MainTabControllerViewModel(application: Application) :
    BaseViewModel(application) {

    // No replay, one buffered tab switch; a newer request drops the oldest pending one.
    val switchTabFlow: r0_2<SwitchMainTabParam<*>> = t0_2.a(0, 1, c_2.DROP_OLDEST)

    /**
     * Never suspends: with one buffer slot and DROP_OLDEST, a burst keeps only the latest request.
     */
    fun emitSwitchMainTab(switchMainTabParam: SwitchMainTabParam<*>) {
        switchTabFlow.b(switchMainTabParam)
    }
}
