package storycomment

import app.ui.binding2.NumberInputBinding
import ui.widget.KeyboardDetector
import app.common2.setPaddingBottom
class CommentKeyboardHandler(
    val binding: NumberInputBinding,
    val state: StoryCommentDialogDelegate
) : KeyboardDetector.KeyboardListener {
    /**
     * When the keyboard hides, both views lose the bottom padding the height added, assuming the
     * hide event reports the same height the show event added.
     */
    override fun onKeyboardChanged(keyboardHeight: Int, isVisible: Boolean) {
        state.isKeyboardVisible = isVisible

        with(binding) {
            if (isVisible) {
                list.setPaddingBottom(list.paddingBottom + keyboardHeight)
                panel.setPaddingBottom(panel.paddingBottom + keyboardHeight)
            } else {
                list.setPaddingBottom(list.paddingBottom - keyboardHeight)
                panel.setPaddingBottom(panel.paddingBottom - keyboardHeight)
                // A blank input closes the comment entry through one callback and typed text goes
                // through another, so a draft is never dropped the same way as an empty one.
                if (input.text.isNullOrBlank()) {
                    state.viewEventReceiver.onCommentCancelClicked()
                } else {
                    state.viewEventReceiver.onReplyCancelClicked()
                }
            }
        }
    }
}
