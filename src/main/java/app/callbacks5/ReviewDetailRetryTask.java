/*
 * A Callable whose call emits on the review detail view model's retryEvent through EventUtils.emit
 * and then returns Unit.INSTANCE.
 */
package app.callbacks5;

import java.util.concurrent.Callable;

import app.common2.EventUtils;

import kotlin.Unit;

import show.grip.presentation.reviewdetail.ReviewDetailViewModel;

public final class ReviewDetailRetryTask implements Callable {
    public final ReviewDetailViewModel viewModel;

    public ReviewDetailRetryTask(ReviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        EventUtils.emit(this.viewModel.retryEvent);
        return Unit.INSTANCE;
    }
}
