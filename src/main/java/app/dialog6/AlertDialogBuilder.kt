/*
 * Builds up a CommonDialogState for an alert dialog. Each setter replaces the whole state with
 * nested copies that change only its own field and keep every other field as set. Each resource or
 * text lambda runs at once inside its setter, not when the dialog is shown. Calling a setter again
 * replaces the earlier value.
 */
package app.dialog6

import app.dialog2.CommonDialogState

internal class AlertDialogBuilder {
    var state = CommonDialogState()

    fun setMessageRes(resId: () -> Int) {
        state = state.copy(
            contentState = state.contentState.copy(
                descriptionTextOrIdState = state.contentState.descriptionTextOrIdState.copy(resId = resId())
            )
        )
    }

    fun setButtonClick(onClicked: () -> Unit) {
        state = state.copy(
            controlState = state.controlState.copy(
                positiveButtonState = state.controlState.positiveButtonState.copy(
                    onClicked = { onClicked() }
                )
            )
        )
    }

    /**
     * Text and emphasis are set together, so every call also overwrites the emphasis flag.
     */
    fun setButtonRes(resId: () -> Int, isEmphasized: Boolean) {
        state = state.copy(
            controlState = state.controlState.copy(
                positiveButtonState = state.controlState.positiveButtonState.copy(
                    textOrResIdState = state.controlState.positiveButtonState.textOrResIdState.copy(resId = resId()),
                    isEmphasis = isEmphasized
                )
            )
        )
    }

    fun setTitleRes(resId: () -> Int) {
        state = state.copy(
            contentState = state.contentState.copy(
                titleTextOrResIdState = state.contentState.titleTextOrResIdState.copy(resId = resId())
            )
        )
    }

    /**
     * Runs whenever the dialog closes: by its button (after the button's action), Back or a tap
     * outside.
     */
    fun setDismiss(onDismissed: () -> Unit) {
        state = state.copy(onDialogDismissed = { onDismissed() })
    }

    fun setMessageText(text: () -> CharSequence) {
        state = state.copy(
            contentState = state.contentState.copy(
                titleTextOrResIdState = state.contentState.titleTextOrResIdState.copy(text = text())
            )
        )
    }
}
