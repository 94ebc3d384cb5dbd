/*
 * Function0 for a comment list that opens the comment input dialog to add a reply to a given
 * comment. The dialog gets no prefilled text, an AddReply input type carrying the comment's
 * commentSeq, and the list's color scheme and notify flag. It is then passed to u together with
 * the fragment manager from hideOnUserStayPauseFragmentManager.
 */
package comment.list;

import app.model7.CommentEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.comment.CommentListFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel;

import app.common2.ChildFragmentKt;

public final class AddCommentAction implements Function0 {
    public final CommentListFragment fragment;
    public final CommentEntry comment;
    public final CommentColorScheme colorScheme;
    public final boolean notify;


    public AddCommentAction(CommentListFragment fragment, CommentEntry comment, CommentColorScheme colorScheme, boolean notify) {
        this.fragment = fragment;
        this.comment = comment;
        this.colorScheme = colorScheme;
        this.notify = notify;
    }

    @Override
    public final Object invoke() {
        // The comment's own sequence number becomes the reply target, so the new reply attaches
        // directly under this comment.
        long commentSeq = this.comment.commentSeq;
        CommentListFragment fragment = this.fragment;
        CommentInputDialogFragment.Factory.newInstance(null, new CommentInputDialogViewModel.InputType.AddReply(commentSeq), this.colorScheme, this.notify).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null);
        // Returns Unit because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}
