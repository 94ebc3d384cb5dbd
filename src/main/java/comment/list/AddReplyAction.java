/*
 * Function0 for a comment list that opens the comment input dialog to answer an existing reply.
 * The dialog gets no prefilled text, an AddReply input type, and the list's color scheme and
 * notify flag. It is passed to u with the fragment manager from
 * hideOnUserStayPauseFragmentManager.
 */
package comment.list;

import app.model7.ReplyEntry;

import app.common2.ChildFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.comment.CommentListFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel;

public final class AddReplyAction implements Function0 {
    public final CommentListFragment fragment;
    public final ReplyEntry reply;
    public final CommentColorScheme colorScheme;
    public final boolean notify;


    public AddReplyAction(CommentListFragment fragment, ReplyEntry reply, CommentColorScheme colorScheme, boolean notify) {
        this.fragment = fragment;
        this.reply = reply;
        this.colorScheme = colorScheme;
        this.notify = notify;
    }

    @Override
    public final Object invoke() {
        // The parent comment's sequence number is used, not the reply's own, so answering a reply
        // adds another reply under the same top-level comment.
        long parentCommentSeq = this.reply.parentCommentSeq;
        CommentListFragment fragment = this.fragment;
        CommentInputDialogFragment.Factory.newInstance(null, new CommentInputDialogViewModel.InputType.AddReply(parentCommentSeq), this.colorScheme, this.notify).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null);
        // Returns Unit because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}
