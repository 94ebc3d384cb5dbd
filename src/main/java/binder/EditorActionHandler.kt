/*
 * A listener that, on the done action, hides the soft keyboard and drops the field's focus.
 */
package binder

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** The message input's done key closes the soft keyboard. */
class EditorActionHandler : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves every other action to the TextView's own handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
        // True marks the done action as consumed.
        return true
    }
}
