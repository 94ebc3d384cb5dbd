/*
 * keyboardHider hides the keyboard for the focused view and does nothing without an activity or a
 * focused view. findFocusPosition returns the index of the comment matching the view model's
 * focusSeq, or -1.
 */
package app.reservation2

import comment.list.CommentListViewModel
import app.model7.CommentItem
import ui.widget.KeyboardUtils
import show.grip.presentation.createreservation.CreateReservationNavDestFragment

internal fun keyboardHider(fragment: CreateReservationNavDestFragment): (Unit) -> Unit = { _ ->
    fragment.activity?.currentFocus?.let { view -> KeyboardUtils.hide(view) }
}

internal fun List<CommentItem>.findFocusPosition(viewModel: CommentListViewModel): Int {
    return indexOfFirst { it.commentSeq == viewModel.focusSeq }
}
