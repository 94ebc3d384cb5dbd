/*
 * Saved state of FeedRecommendListViewModel.maybeSendImpressionLog across a suspension. Besides
 * the step and result it has slots for an id, an AnalyticsEvent, a view model and a tag id;
 * resuming records the value, sets the resume flag and calls the static method again with this
 * object.
 */
package feed.recommend.continuations;

import analytics.AnalyticsEvent;

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel", f = "FeedRecommendListViewModel.kt", l = {1234}, m = "maybeSendImpressionLog")
public final class MaybeSendImpressionLogContinuation extends ContinuationImpl {
    // These four slots can be filled before the call suspends and read back on resume, since the
    // call's own locals do not survive the wait.
    public String id;
    public AnalyticsEvent log;
    public FeedRecommendListViewModel savedViewModel;
    public String tagId;
    public int label;
    public Object result;
    public final FeedRecommendListViewModel viewModel;

    public MaybeSendImpressionLogContinuation(FeedRecommendListViewModel feedRecommendListViewModel, Continuation<? super MaybeSendImpressionLogContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = feedRecommendListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // With the sign bit set, step 1 reads as 1 | Integer.MIN_VALUE, marking a resumption
        // without losing the step number.
        this.label |= Integer.MIN_VALUE;
        return FeedRecommendListViewModel.maybeSendImpressionLog(this.viewModel, null, null, null, null, null, this);
    }
}
