/*
 * Builds the settings screen state. It combines the auto-play flow with the auth user id flow, and
 * for each latest pair writes a DoneState through SaveSettingsCoroutine in the view model scope.
 */
package guest.settings.coroutines

import androidx.lifecycle.viewModelScope
import app.usecase.executeUnitAsFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

class OnViewCreatedCoroutine(
    private val viewModel: BelraVexViewModel
)  {

    fun run() {

        val version = viewModel.device.versionName()

        viewModel.device.getGripAppVersionCode()


        val autoPlayFlow = viewModel.autoPlayOnData.isAutoPlayEnabled.autoPlayOnDataRepository.getQueue()

        val labelFlow = viewModel.getAuthUserId.executeUnitAsFlow()
            .asFlow()

        // combine first emits once both flows have a value, then again on each new value from
        // either, pairing the latest of each.
        val pairFlow = autoPlayFlow.combine(labelFlow, PairingCoroutine()::pair)

        val saveSettingsCoroutine = SaveSettingsCoroutine(
            viewModel,
            version
        )

        viewModel.viewModelScope.launch {
            pairFlow.collect {
                saveSettingsCoroutine.run(it)
            }
        }
    }
}
