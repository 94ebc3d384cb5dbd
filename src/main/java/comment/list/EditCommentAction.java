/*
 * Function0 for a comment list that opens the comment input dialog to edit a comment. The dialog
 * is prefilled with the comment's current content and uses an EditComment input type carrying its
 * commentSeq, plus the list's color scheme and notify flag. It is then passed to u with the
 * fragment manager from hideOnUserStayPauseFragmentManager.
 */
package comment.list;

import app.model7.CommentEntry;

import app.common2.ChildFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.comment.CommentListFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel;

public final class EditCommentAction implements Function0 {
    public final CommentListFragment fragment;
    public final CommentEntry comment;
    public final CommentColorScheme colorScheme;
    public final boolean notify;

    public EditCommentAction(CommentListFragment fragment, CommentEntry comment, CommentColorScheme colorScheme, boolean notify) {
        this.fragment = fragment;
        this.comment = comment;
        this.colorScheme = colorScheme;
        this.notify = notify;
    }

    @Override
    public final Object invoke() {
        CommentListFragment fragment = this.fragment;
        // The existing content is passed as the initial text, unlike the add actions, which pass
        // null.
        CommentInputDialogFragment.Factory.newInstance(this.comment.content, new CommentInputDialogViewModel.InputType.EditComment(this.comment.commentSeq), this.colorScheme, this.notify).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null);
        // Returns Unit because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}
