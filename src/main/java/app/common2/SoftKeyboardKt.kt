package app.common2

import androidx.fragment.app.Fragment
import ui.widget.KeyboardUtils

/**
 * Shows the soft keyboard for the view that holds focus in this fragment's view (the root view when
 * none does); [bindSoftInputMode] calls it each time the fragment is resumed. Does nothing without a view.
 */
fun Fragment.showSoftKeyboard() {
    val root = view ?: return
    KeyboardUtils.showKeyboard(root.findFocus() ?: root)
}

/** Hides the soft keyboard from this fragment's window; does nothing without a view. */
fun Fragment.hideSoftKeyboard() {
    val root = view ?: return
    KeyboardUtils.hide(root.findFocus() ?: root)
}
