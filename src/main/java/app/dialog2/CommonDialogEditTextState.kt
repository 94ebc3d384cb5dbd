/*
 * Holds an edit field's value, hint and enabledLength, which defaults to zero.
 */
package app.dialog2

data class CommonDialogEditTextState(
    val valueTextOrResIdState: CommonDialogTextOrResIdState = CommonDialogTextOrResIdState(),
    val hintTextOrIdState: CommonDialogTextOrResIdState = CommonDialogTextOrResIdState(),
    val enabledLength: Int = 0
)
