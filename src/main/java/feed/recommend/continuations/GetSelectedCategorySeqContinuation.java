/*
 * Saved state of the suspend call FeedRecommendListViewModel.getSelectedCategorySeq. When the
 * awaited work finishes, invokeSuspend records its outcome, flags this object as a resumption and
 * hands it back to the static method, which picks up from label instead of starting over.
 */
package feed.recommend.continuations;

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel", f = "FeedRecommendListViewModel.kt", l = {1327}, m = "getSelectedCategorySeq")
public final class GetSelectedCategorySeqContinuation extends ContinuationImpl {
    // Step to resume at; its sign bit doubles as the resume flag that invokeSuspend sets.
    public int label;
    public Object result;
    public final FeedRecommendListViewModel viewModel;

    public GetSelectedCategorySeqContinuation(FeedRecommendListViewModel feedRecommendListViewModel, Continuation<? super GetSelectedCategorySeqContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = feedRecommendListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so step 2 becomes -2147483646 and
        // still reads as 2 in the low bits.
        this.label |= Integer.MIN_VALUE;
        return FeedRecommendListViewModel.getSelectedCategorySeq(this.viewModel, this);
    }
}
