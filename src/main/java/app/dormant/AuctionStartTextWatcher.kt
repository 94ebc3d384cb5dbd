/*
 * Reacts to edits of a text field in one of two ways picked by mode. Mode 0 forwards the current
 * text to the listener of a DormantAccountAuthHolder, and any other mode restyles the input field
 * of an AuctionStartDialogFragment. Only onTextChanged does any work.
 */
package app.dormant

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import app.ui.binding.PanelBinding
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment

@Suppress("EmptyMethod")
class AuctionStartTextWatcher(
    private val owner: Any,
    private val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The owner is cast on every call, so a watcher built with a mode that does not match the
     * owner's type throws ClassCastException on the first keystroke.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> (owner as DormantAccountAuthHolder).listener.onInputChanged(s)
            else -> onTextChangedInternal(start, before, count, s)
        }
    }

    // Blank input shows the smaller hint text, otherwise the larger entered text without a hint
    private fun onTextChangedInternal(start: Int, before: Int, count: Int, s: CharSequence) {
        val fragment = owner as AuctionStartDialogFragment
        // isBlank treats whitespace-only text as empty too, so it brings the hint back.
        if (s.isBlank()) {
            val inputText = (fragment.requireBinding() as PanelBinding).inputField
            inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            inputText.hint = fragment.getString(2132017927)
        } else {
            val inputText = (fragment.requireBinding() as PanelBinding).inputField
            inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            inputText.hint = ""
        }
    }

    private fun onEditableChanged(start: Int, before: Int, count: Int, s: CharSequence) {/*no-op*/}

    private fun onEditableChanged(s: Editable?) {/*no-op*/}

    override fun afterTextChanged(s: Editable?) {
    }
}
