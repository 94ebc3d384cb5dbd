package punishment

import androidx.lifecycle.ViewModel
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import punishment3.PunishmentDomain
import punishment3.PunishmentType
import punishment.PunishmentInput
import punishment.ui.PunishmentEvent
import punishment.ui.model.PunishmentLevel
import punishment.ui.model.PunishmentUiState

class PunishmentViewModel(
    val punishment: PunishmentInput,
    val sharedViewModel: PunishmentSharedViewModel,
) : ViewModel() {

    private val _uiState = MutableStateFlow<PunishmentUiState>(value = PunishmentUiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * The buffered channel lets the Error sent from init wait until a collector attaches, instead
     * of being dropped.
     */
    val events = Channel<PunishmentEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    // region - Modeling
    lateinit var punishmentDomain: PunishmentDomain
    // endregion

    init {
        // Any exception from domain(), or a null domain, lands in onFailure, so the screen never
        // reaches Done with a half-set domain.
        runCatching {
            punishmentDomain = punishment.currentPunishment()
                ?: throw IllegalStateException("punishmentDomain must be non-null")
        }.onSuccess {
            val domain = punishmentDomain
            // A type code with no matching PunishmentLevel falls back to CAUTION rather than
            // failing.
            _uiState.value = PunishmentUiState.Done(
                level = PunishmentLevel.entries.find { level -> level.code == domain.type.ordinal }
                    ?: PunishmentLevel.CAUTION,
                title = domain.title,
                headline = domain.description1,
                detail = domain.description2,
            )

            // Removal runs only for CAUTION and only after Done has been published, so a failed
            // mapping never removes it.
            if (punishmentDomain.type == PunishmentType.CAUTION) {
                punishment.removePunishmentUseCase()
            }
        }.onFailure {
            // trySend does not suspend, which init needs; the event is queued in the buffer.
            events.trySend(PunishmentEvent.Error)
            sharedViewModel.send()
        }
    }

    interface Factory {
        fun create(sharedViewModel: PunishmentSharedViewModel): PunishmentViewModel
    }
}
