/*
 * Combines content, buttons, a cancellable flag defaulting to true, and a dismiss callback.
 */
package app.dialog2

data class CommonDialogState(
    val contentState: CommonDialogContentState = CommonDialogContentState(),
    val controlState: CommonDialogControlState = CommonDialogControlState(),
    val isCancellable: Boolean = true,
    val onDialogDismissed: () -> Unit = {}
)
