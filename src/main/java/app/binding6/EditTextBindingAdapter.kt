package app.binding6

import android.widget.EditText
import app.form.FormValidationState
import app.listeners.EditorActionAdapter
import ui.widget.KeyboardUtils

object EditTextBindingAdapter {
    @JvmStatic
    fun setEditTextError(editText: EditText, error: String?) {
        // A null error clears the field's error.
        editText.error = error
    }

    @JvmStatic
    fun bindHint(editText: EditText, hint: CharSequence?) {
        // A null hint keeps the existing one.
        hint?.let { editText.hint = hint }
    }

    @JvmStatic
    fun bindEditorActionListener(
        editText: EditText,
        listener: EditorActionAdapter
    ) {
        editText.setOnEditorActionListener(listener)
    }

    @JvmStatic
    fun bindSelectionPosition(editText: EditText, position: Int) {
        // Posted so the selection is applied after the current binding pass, not during it.
        editText.post(SetSelectionRunnable(editText, position))
    }

    @JvmStatic
    fun bindHideKeyboard(editText: EditText, dummy: Unit?) {
        // The value is only a trigger: null does nothing, any Unit hides the keyboard.
        dummy?.let { KeyboardUtils.hide(editText) }
    }

    @JvmStatic
    fun bindShowKeyboard(editText: EditText, dummy: Unit?) {
        // The value is only a trigger: null does nothing, any Unit focuses the field and shows the keyboard.
        dummy?.let { KeyboardUtils.showKeyboard(editText) }
    }

    @JvmStatic
    fun setValidationState(editText: EditText, state: FormValidationState?) {
        // An unsatisfied state shows its message as the field's error; null or AllSatisfied clears it.
        editText.error = if (state == null || state.isSatisfied) null else editText.context.getString(state.messageRes)
    }
}
