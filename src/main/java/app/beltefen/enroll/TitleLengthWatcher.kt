/*
 * Limits an EditText to 40 characters. Before each change it saves the text and cursor, and it
 * rolls the change back with a toast if the result is too long.
 */
package app.beltefen.enroll

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class TitleLengthWatcher(
    private val brabeLia: CommonBrabeLiaViewModel,
    private val editText: EditText,
    private val onTextChanged: (CharSequence) -> Unit,
) : TextWatcher {
    /**
     * Holds the last text of at most 40 characters seen before a change.
     */
    private var editable: String = ""
    private var selected = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // The setText call in onTextChanged re-enters this watcher with the oversize text.
        // Returning here keeps that text from replacing the saved snapshot.
        if (s.length > 40) return

        editable = s.toString()
        selected = editText.selectionStart
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only text that passes the limit reaches the callback. That includes the restored text
        // when setText triggers the watcher again.
        if (s.length <= 40) {
            onTextChanged.invoke(s)
            return
        }
        // Too long: restore the last accepted text and cursor position
        editText.setText(editable)
        // Example: pasting 3 characters into 40 gives 43, so the 40-character text and its earlier
        // cursor position are restored.
        editText.setSelection(selected)
        brabeLia.showTopPrimaryToast(2132018213)
    }

    override fun afterTextChanged(s: Editable) { }
}
