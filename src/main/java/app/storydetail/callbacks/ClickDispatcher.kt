package app.storydetail.callbacks

import android.view.View
import show.grip.touch.CategorySelectionThemedDialog

/**
 * Click listener; [kind] says what [target] is.
 * Kind 0: the [StoryDetailListenerHolder] of the story detail; a click is its back button's.
 * Kind 1: the full-screen root of a [CategorySelectionThemedDialog]; a touch outside the content
 * cancels the dialog when it is cancelable and allows cancel on an outside touch.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0: the story detail's back button.
            0 -> (target as StoryDetailListenerHolder).viewEventReceiver.onRefresh()
            1 -> {
                val dialog = target as CategorySelectionThemedDialog
                if (dialog.cancelable && dialog.isShowing && dialog.shouldCancelOnTouchOutside()) {
                    dialog.cancel()
                }
            }
        }
    }
}
