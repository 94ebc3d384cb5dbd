package show.grip.presentation.main

import android.app.Application
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import show.grip.domain.model.SwitchMainTabParam
import app.viewmodel2.BaseViewModel

/**
 * Relays main-tab switch requests from any caller to observers of switchTabFlow; holds no other
 * state.
 */
class MainTabControllerViewModel(application: Application) :
    BaseViewModel(application) {

    // No replay, one buffered tab switch; a newer request drops the oldest pending one.
    val switchTabFlow: MutableSharedFlow<SwitchMainTabParam<*>> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Never suspends: with one buffer slot and DROP_OLDEST, a burst keeps only the latest request.
     */
    fun emitSwitchMainTab(switchMainTabParam: SwitchMainTabParam<*>) {
        switchTabFlow.tryEmit(switchMainTabParam)
    }
}
