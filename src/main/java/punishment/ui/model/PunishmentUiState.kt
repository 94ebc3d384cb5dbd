package punishment.ui.model

/** What the punishment dialog shows: nothing yet (Idle), or the loaded punishment (Done). */
sealed interface PunishmentUiState {
    data object Idle : PunishmentUiState

    data class Done(
        val level: PunishmentLevel,
        val title: String,
        val headline: String,
        val detail: String,
    ) : PunishmentUiState
}
