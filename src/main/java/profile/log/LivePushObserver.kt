/*
 * Copies each emitted value into the loaded content's isLivePushSubscription flag, and changes
 * nothing while no content is loaded.
 */
package profile.log

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LivePushObserver(
    private val model: ProfileViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        model.mutableUiState.update { state ->
            val loaded = model.getLoadedContent()
                ?: return
            loaded.copy(
                isLivePushSubscription = value == true
            )
        }
    }
}
