/*
 * Saved state of FeedRecommendListViewModel.maybeFollowAction across a suspension; resuming stores
 * the awaited value, flags the resume and re-enters the static method with this same object.
 */
package feed.recommend.continuations;

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel", f = "FeedRecommendListViewModel.kt", l = {745}, m = "maybeFollowAction")
public final class MaybeFollowActionContinuation extends ContinuationImpl {
    // Second view model reference saved across the wait, separate from the final viewModel the
    // constructor sets.
    public FeedRecommendListViewModel savedViewModel;
    public int label;
    public Object result;
    public final FeedRecommendListViewModel viewModel;

    public MaybeFollowActionContinuation(FeedRecommendListViewModel feedRecommendListViewModel, Continuation<? super MaybeFollowActionContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = feedRecommendListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit changes, so a step such as 1 becomes 1 | Integer.MIN_VALUE and the
        // step stays readable in the low bits.
        this.label |= Integer.MIN_VALUE;
        return FeedRecommendListViewModel.maybeFollowAction(this.viewModel, this);
    }
}
