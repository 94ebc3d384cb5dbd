package punishment.ui

/** One-off events of the punishment dialog, carried out by punishment.dialog.Navigator. */
sealed interface PunishmentEvent {
    /** The punishment could not be read: the dialog closes. */
    data object Error : PunishmentEvent

    data object ConfirmClicked : PunishmentEvent

    data class OpenUrl(val url: String) : PunishmentEvent
}
