package app.ui.labels

/**
 * A toast button: its text, and the action run when it is tapped (before the toast closes).
 */
data class ButtonState(
    val textState: TextState,
    val onAction: () -> Unit = {}
)
