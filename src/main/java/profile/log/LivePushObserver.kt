package profile.log

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.update

class LivePushObserver(
    private val model: ProfileViewModel
) {
    suspend fun invoke(enabled: Boolean) {
        // With no loaded content the non-local return abandons the update and state stays as it
        // was.
        model.uiState.update { state ->
            val loaded = model.getLoadedContent()
                ?: return
            loaded.copy(
                isLivePushSubscription = enabled
            )
        }
    }
}
