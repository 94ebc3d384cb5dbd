package app.storydetail.callbacks

import android.view.View
import show.grip.touch.CategorySelectionThemedDialog

/**
 * Click listener; [kind] says what [target] is.
 * Kind 1: the full-screen root of a [CategorySelectionThemedDialog]; a touch outside the content
 * cancels the dialog when it is cancelable and allows cancel on an outside touch.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val dialog = target as CategorySelectionThemedDialog
                if (dialog.cancelable && dialog.isShowing && dialog.shouldCancelOnTouchOutside()) {
                    dialog.cancel()
                }
            }
        }
    }
}
