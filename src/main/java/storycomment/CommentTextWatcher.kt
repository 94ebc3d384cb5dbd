/*
 * Enables the emptyText view only while the input holds non-blank text, and rechecks this on every
 * change; the before and after callbacks do nothing.
 */
package storycomment

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding2.NumberInputBinding

class CommentTextWatcher(
    val binding: NumberInputBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable) = Unit

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Input of only spaces counts as blank, so the view stays disabled.
        binding.emptyText.isEnabled = !s.isNullOrBlank()
    }
}
