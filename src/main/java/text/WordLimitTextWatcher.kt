package text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

/**
 * Keeps the story text at 1,000 characters at most: longer input is rolled back to the last
 * accepted text and the limit message is shown.
 */
class WordLimitTextWatcher(
    private val brabeLia: CommonBrabeLiaViewModel,
    private val editText: EditText,
    private val onTextChanged: (CharSequence) -> Unit,
    private val limitMessage: String,
) : TextWatcher {
    private var editable: String = ""
    private var selected = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (s.length > MAX_LENGTH) return

        editable = s.toString()
        selected = editText.selectionStart
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length <= MAX_LENGTH) {
            onTextChanged.invoke(s)
            return
        }
        editText.setText(editable)
        editText.setSelection(selected)
        brabeLia.showTopPrimaryToast(limitMessage)
    }

    override fun afterTextChanged(s: Editable) { }

    companion object {
        const val MAX_LENGTH = 1000
    }
}
