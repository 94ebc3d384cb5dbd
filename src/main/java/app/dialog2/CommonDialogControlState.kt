/*
 * Pairs the two dialog buttons; by default both are emphasized, giving the positive style.
 */
package app.dialog2

data class CommonDialogControlState(
    val negativeButtonState: CommonDialogControlButtonState = CommonDialogControlButtonState(),
    val positiveButtonState: CommonDialogControlButtonState = CommonDialogControlButtonState()
)
