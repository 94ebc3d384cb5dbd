/*
 * A Function0 that opens the comment input dialog to edit an existing reply. The dialog is built
 * from the reply's content, an EditReply input type keyed by the reply's commentSeq, the stored
 * color scheme and false. It is then handed to u together with the fragment manager that
 * hideOnUserStayPauseFragmentManager gives for the fragment. Each invoke builds a new dialog and
 * returns Unit.INSTANCE.
 */
package app.callbacks5;

import app.model7.ReplyEntry;

import comment.list.CommentColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel;
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment;

import app.common2.ChildFragmentKt;

public final class ReviewDetailEditReplyAction implements Function0 {
    public final ReviewDetailNavDestFragment fragment;
    public final ReplyEntry replyInfo;
    public final CommentColorScheme inputMode;

    public ReviewDetailEditReplyAction(ReviewDetailNavDestFragment fragment, ReplyEntry replyInfo, CommentColorScheme inputMode) {
        this.fragment = fragment;
        this.replyInfo = replyInfo;
        this.inputMode = inputMode;
    }

    @Override
    public final Object invoke() {
        ReviewDetailNavDestFragment fragment = this.fragment;
        ReplyEntry info = this.replyInfo;
        CommentColorScheme colorScheme = this.inputMode;

        (CommentInputDialogFragment.Companion.newInstance(info.content, new CommentInputDialogViewModel.InputType.EditReply(info.commentSeq), colorScheme, false))
                .u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null);
        return Unit.INSTANCE;
    }
}
