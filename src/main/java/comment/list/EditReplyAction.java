/*
 * Function0 for a comment list that opens the comment input dialog to edit a reply. The dialog is
 * prefilled with the reply's content and uses an EditReply input type, plus the list's color
 * scheme and notify flag. It is then passed to u with the fragment manager from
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

public final class EditReplyAction implements Function0 {
    public final CommentListFragment fragment;
    public final ReplyEntry reply;
    public final CommentColorScheme colorScheme;
    public final boolean notify;


    public EditReplyAction(CommentListFragment fragment, ReplyEntry reply, CommentColorScheme colorScheme, boolean notify) {
        this.fragment = fragment;
        this.reply = reply;
        this.colorScheme = colorScheme;
        this.notify = notify;
    }

    @Override
    public final Object invoke() {
        CommentListFragment fragment = this.fragment;
        // The reply's own commentSeq identifies it, unlike AddReplyAction, which targets
        // parentCommentSeq.
        CommentInputDialogFragment.Factory.newInstance(this.reply.content, new CommentInputDialogViewModel.InputType.EditReply(this.reply.commentSeq)
                , this.colorScheme, this.notify).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null);
        // Returns Unit because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}
