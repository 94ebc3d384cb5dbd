/*
 * Pairs a CharSequence text with an Int resource id that defaults to 0.
 */
package app.dialog2

data class CommonDialogTextOrResIdState(
    val text: CharSequence = "",
    val resId: Int = 0
)
