package dialog

import app.dialog2.CommonDialogContentState
import app.dialog2.CommonDialogControlButtonState
import app.dialog2.CommonDialogControlState
import app.dialog2.CommonDialogState
import app.dialog2.CommonDialogTextOrResIdState

/**
 * Collects what a confirm dialog shows and does: each text comes from a supplier that answers a
 * string resource id (Int) or the text itself, each action from a function called on the click.
 * build() turns it into the state CommonConfirmDialogFragment binds.
 */
class ConfirmDialogBuilder {
    private var title: (() -> Any?)? = null
    private var message: (() -> Any?)? = null
    private var positiveText: (() -> Any?)? = null
    private var positiveEmphasis = true
    private var negativeText: (() -> Any?)? = null
    private var negativeEmphasis = true
    private var onConfirm: (() -> Any?)? = null
    private var onCancel: (() -> Any?)? = null
    private var isCancellable = true
    private var onDismiss: (() -> Any?)? = null

    fun title(text: () -> Any?) {
        title = text
    }

    fun message(message: () -> Any?) {
        this.message = message
    }

    fun positiveButton(text: () -> Any?, isEmphasis: Boolean = true) {
        positiveText = text
        positiveEmphasis = isEmphasis
    }

    fun negativeButton(text: () -> Any?, isEmphasis: Boolean = true) {
        negativeText = text
        negativeEmphasis = isEmphasis
    }

    /** Runs when the positive button is clicked, before the dialog closes. */
    fun onConfirm(action: () -> Any?) {
        onConfirm = action
    }

    /** Runs when the negative button is clicked, before the dialog closes. */
    fun onCancel(action: () -> Any?) {
        onCancel = action
    }

    /** Runs whenever the dialog closes, whichever way. */
    fun onDismiss(action: () -> Any?) {
        onDismiss = action
    }

    /** Back presses and taps outside the dialog no longer close it. */
    fun preventCancel() {
        isCancellable = false
    }

    fun build(): CommonDialogState {
        val confirm = onConfirm
        val cancel = onCancel
        val dismiss = onDismiss
        return CommonDialogState(
            contentState = CommonDialogContentState(
                titleTextOrResIdState = textOf(title),
                descriptionTextOrIdState = textOf(message),
            ),
            controlState = CommonDialogControlState(
                negativeButtonState = CommonDialogControlButtonState(textOf(negativeText), negativeEmphasis) { cancel?.invoke() },
                positiveButtonState = CommonDialogControlButtonState(textOf(positiveText), positiveEmphasis) { confirm?.invoke() },
            ),
            isCancellable = isCancellable,
            onDialogDismissed = { dismiss?.invoke() },
        )
    }

    private fun textOf(supplier: (() -> Any?)?): CommonDialogTextOrResIdState =
        when (val value = supplier?.invoke()) {
            is Int -> CommonDialogTextOrResIdState(resId = value)
            is CharSequence -> CommonDialogTextOrResIdState(text = value)
            else -> CommonDialogTextOrResIdState()
        }
}
