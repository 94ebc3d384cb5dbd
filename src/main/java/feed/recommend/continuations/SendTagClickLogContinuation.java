/*
 * Coroutine body that records a tag click on a recommended story: it builds a label from the
 * clicked tag and emits one LogEvent carrying the view id, the item's position, the source id and
 * that label to the view model's events stream. create copies the five captured values into a
 * fresh instance for each run, invoke creates that instance and runs it at once, and invokeSuspend
 * finishes without suspending.
 */
package feed.recommend.continuations;

import analytics.AnalyticsEvent;
import analytics.LogEvent;

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel;

import format.Format2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel$sendTagClickLog$1", f = "FeedRecommendListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendTagClickLogContinuation extends SuspendLambda implements Function2 {
    // Captured when the lambda is built; create passes all five unchanged to each new instance, so
    // one template can start any number of runs.
    public final String $tag;
    public final FeedRecommendListViewModel $viewModel;
    public final String $viewId;
    public final int $position;
    public final String $sourceId;

    public SendTagClickLogContinuation(String str, FeedRecommendListViewModel feedRecommendListViewModel, String str2, int i, String str3, Continuation<? super SendTagClickLogContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.$tag = str;
        this.$viewModel = feedRecommendListViewModel;
        this.$viewId = str2;
        this.$position = i;
        this.$sourceId = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new SendTagClickLogContinuation(this.$tag, this.$viewModel, this.$viewId, this.$position, this.$sourceId, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        return ((SendTagClickLogContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so no event is sent after an error.
        ResultKt.throwOnFailure(obj);
        // For tag "sale" the label is "story_tag:sale"; a null tag gives "story_tag:null".
        String stringBuilder = "story_tag:" + this.$tag;
        // The position is boxed into the event, and "recommend" and the tag label fill fixed
        // constructor slots; emit returns directly, so nothing here waits before Unit is returned.
        this.$viewModel.events.emit(new LogEvent("following", Format2.format(this.$viewId, "viewId", "viewId.", this.$viewId), "story",
                new AnalyticsEvent(null, null, null, null, null, null, null, new Integer(this.$position), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, "recommend", stringBuilder, null, null, null, null, null, null,
                null, null, null, null, null, null, null, this.$sourceId, null, null, null, null, null, null, null, -1610613761,
                4186111)));
        return Unit.INSTANCE;
    }
}
