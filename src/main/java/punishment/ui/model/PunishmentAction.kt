package punishment.ui.model

/** The dialog's two buttons: confirm (primary) and the seller center link (secondary). */
class PunishmentAction(
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
)
