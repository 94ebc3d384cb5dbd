/*
 * Kotlin no-argument function whose invoke opens one of two dialogs, picked by the type code, in
 * the fragment's child fragment manager, and returns Unit either way. The fragment and the two
 * objects are untyped and are cast inside each branch. They must match the branch the type
 * selects, or invoke throws ClassCastException.
 */
package app.torvadex;

import co.dalleno.common.ui.fragment.BindingFragment;

import app.common2.ChildFragmentKt;

import dialog.CommonConfirmDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.domain.model.ContentQnA;
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment;
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel;
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment;

import app.model7.CommentEntry;

import comment.list.CommentColorScheme;

public final class QnAActionLambda implements Function0 {
    public final int type;
    public final BindingFragment fragment;
    public final Object first;
    public final Object second;

    public QnAActionLambda(BindingFragment fragment, Object first, Object second, int type) {
        this.type = type;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Type 0 reads first as the question and second as its answer. Both go, together with
            // the fragment, into a QnADialogAction that is handed to the common confirm dialog.
            case 0: {
                ContentQnAFragment contentQnAFragment = (ContentQnAFragment) this.fragment;
                CommonConfirmDialogs.commonConfirmDialog(ChildFragmentKt.childFragmentManager(contentQnAFragment), null, new QnADialogAction((ContentQnA) this.first, contentQnAFragment, (ContentQnA.Answer) this.second, 0));
                return Unit.INSTANCE;
            }
            // Every other type edits a comment. The input dialog is prefilled with the entry's
            // content, set to edit the comment with that commentSeq, and given the color scheme
            // held in second.
            default: {
                ReviewDetailNavDestFragment reviewDetailNavDestFragment = (ReviewDetailNavDestFragment) this.fragment;
                CommentEntry entry = (CommentEntry) this.first;
                CommentInputDialogFragment.Companion.newInstance(entry.content, new CommentInputDialogViewModel.InputType.EditComment(entry.commentSeq), (CommentColorScheme) this.second, false).show(ChildFragmentKt.childFragmentManager(reviewDetailNavDestFragment), null);
                return Unit.INSTANCE;
            }
        }
    }
}
