package presenter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.binding2.NumberInputBinding
import storycomment.StoryCommentDialogDelegate

/**
 * Takes the touches on the message bar around the input, so they do not reach the sheet under it;
 * with the keyboard hidden a tap there opens the input as a tap on the input does.
 */
class MessageLayoutTouchListener(
    val binding: NumberInputBinding,
    val presenter: StoryCommentDialogDelegate,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!presenter.isKeyboardVisible && event.action == MotionEvent.ACTION_UP) {
            presenter.viewEventReceiver.onEditTextViewClicked()
        }
        return true
    }
}
