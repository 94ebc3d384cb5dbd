/*
 * A Function0 that starts a reply to one entry. A punished or deleted entry makes invoke do
 * nothing. Otherwise the login check runs: if it returns true, the entry, the stored text and the
 * BLACK color scheme are posted as a Triple to openReplyInputEvent; if it returns false,
 * loginRequiredEvent is emitted instead.
 */
package app.callbacks5;

import app.model7.ReplyEntry;

import app.common2.EventUtils;

import comment.list.CommentColorScheme;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.presentation.reviewdetail.ReviewDetailViewModel;

public final class ReviewDetailSubmitAction implements Function0 {
    public final ReplyEntry input;
    public final ReviewDetailViewModel viewModel;
    public final String text;

    public ReviewDetailSubmitAction(ReplyEntry input, ReviewDetailViewModel viewModel, String text) {
        this.input = input;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        ReplyEntry input = this.input;
        if (!input.punished && !input.deleted) {
            ReviewDetailViewModel viewModel = this.viewModel;
            Unit unit = Unit.INSTANCE;
            // The value from d() is cast to Boolean on the next line, so the login check has to
            // produce a Boolean.
            Object value = viewModel.checkLoginUseCase.execute(unit).d();
            if ((Boolean) value) {
                CommentColorScheme colorScheme = CommentColorScheme.BLACK;
                String text = this.text;
                Triple triple = new Triple<>(input, text, colorScheme);
                viewModel.openReplyInputEvent.postValue(triple);
            } else {
                EventUtils.emit(viewModel.loginRequiredEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
