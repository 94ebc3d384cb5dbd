/*
 * Groups the dialog's title, description and edit-field states, each defaulting to an empty state.
 */
package app.dialog2

data class CommonDialogContentState(
    val titleTextOrResIdState: CommonDialogTextOrResIdState = CommonDialogTextOrResIdState(),
    val descriptionTextOrIdState: CommonDialogTextOrResIdState = CommonDialogTextOrResIdState(),
    val editTextState: CommonDialogEditTextState = CommonDialogEditTextState()
)
