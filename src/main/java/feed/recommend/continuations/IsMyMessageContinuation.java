/*
 * Saved state of the suspend call FeedRecommendListViewModel.isMyMessage, including a messageId
 * slot kept across the wait. invokeSuspend stores the resumed value, sets the resume flag and
 * calls the static method again with this object.
 */
package feed.recommend.continuations;

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel", f = "FeedRecommendListViewModel.kt", l = {1080}, m = "isMyMessage")
public final class IsMyMessageContinuation extends ContinuationImpl {
    // Held in this object so it outlives the suspended call; invokeSuspend passes null for the id
    // argument rather than reading this field.
    public String messageId;
    public int label;
    public Object result;
    public final FeedRecommendListViewModel viewModel;

    public IsMyMessageContinuation(FeedRecommendListViewModel feedRecommendListViewModel, Continuation<? super IsMyMessageContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = feedRecommendListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit set on label tells isMyMessage that this object is being resumed, not
        // handed in by a new caller.
        this.label |= Integer.MIN_VALUE;
        return FeedRecommendListViewModel.isMyMessage(this.viewModel, (String) null, this);
    }
}
