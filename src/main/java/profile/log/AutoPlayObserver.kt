/*
 * Collects auto-play switches and writes each one into the view model's UI state as the loaded
 * content with isAutoPlayEnabled set to it.
 */
package profile.log

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AutoPlayObserver(
    private val model: ProfileViewModel
) : FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        // The new state is copied from getLoadedContent(), not from the current state passed to
        // update.
        model.mutableUiState.update {
            // Without loaded content the state is left untouched
            val loaded = model.getLoadedContent()
                ?: return
            loaded.copy(
                isAutoPlayEnabled = value
            )
        }
    }
}
