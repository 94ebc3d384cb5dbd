/*
 * Handles only the back key on release: a draft that is not blank is posted as a submit action,
 * and an empty or blank one posts a dismiss event instead. Both cases report the key as consumed,
 * while any other key or action returns false.
 */
package app.dispatch3

import android.view.KeyEvent
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel

class CommentKeyListener(val stateHolder: CommentInputDialogViewModel.InputState, val viewModel: CommentInputDialogViewModel): (Int, KeyEvent) -> Boolean {
    override fun invoke(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                keyEvent.action == KeyEvent.ACTION_UP) {
            return if (!stateHolder.text.value.isNullOrBlank()) {
                viewModel.actionEvents.postValue(
                    CommentInputDialogViewModel.InputAction.OnSubmit(stateHolder.text.value.toString())
                )
                true
            } else {
                viewModel.dismissEvents.postValue(Unit)
                true
            }
        }
        return false
    }
}
