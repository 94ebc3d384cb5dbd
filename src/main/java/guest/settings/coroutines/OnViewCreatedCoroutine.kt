package guest.settings.coroutines

import androidx.lifecycle.viewModelScope
import app.usecase.executeUnitAsFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import reactive.createStateFlow
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

class OnViewCreatedCoroutine(
    private val viewModel: BelraVexViewModel
)  {

    fun run() {

        val version = viewModel.device.version()

        // Called before the collector starts, on every run.
        viewModel.device.gripAppVersionCode.manager.refresh()


        val autoPlayFlow = viewModel.autoPlayOnData.autoPlayOnDataEnabled.repository.flow()

        val labelFlow = executeUnitAsFlow(viewModel.authUserIdGetter)
            .createStateFlow()

        // Emits a new pair whenever either flow emits, but only after both have emitted at least
        // once.
        val pairFlow = autoPlayFlow.combine(labelFlow, PairingCoroutine()::pair)

        val saveSettingsCoroutine = SaveSettingsCoroutine(
            viewModel,
            version
        )

        // Collection lives as long as viewModelScope; each run() call starts another collector.
        viewModel.viewModelScope.launch {
            pairFlow.collect {
                saveSettingsCoroutine.run(it)
            }
        }
    }
}
