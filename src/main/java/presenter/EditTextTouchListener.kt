package presenter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.binding2.NumberInputBinding
import storycomment.StoryCommentDialogDelegate

/**
 * While the keyboard is hidden, a tap on the comment input goes to the view model (keyboard when
 * signed in, sign-in otherwise) instead of focusing the input; with the keyboard up the input
 * handles its own touches.
 */
class EditTextTouchListener(
    val binding: NumberInputBinding,
    val presenter: StoryCommentDialogDelegate,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (presenter.isKeyboardVisible) return false
        if (event.action == MotionEvent.ACTION_UP) {
            presenter.viewEventReceiver.onEditTextViewClicked()
        }
        return true
    }
}
