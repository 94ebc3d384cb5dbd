/*
 * Describes one dialog button: its label, emphasis flag and a click callback taking a String.
 */
package app.dialog2

import show.grip.R

data class CommonDialogControlButtonState(
    val textOrResIdState: CommonDialogTextOrResIdState = CommonDialogTextOrResIdState(),
    val isEmphasis: Boolean = true,
    val onClicked: (String) -> Unit = {}
) {
    // Computed at construction, so copy() with a changed isEmphasis also switches the style.
    val styleResId: Int =
        if (isEmphasis) R.style.CommonDialogControlButtonPositive
        else R.style.CommonDialogControlButtonNegative
}
