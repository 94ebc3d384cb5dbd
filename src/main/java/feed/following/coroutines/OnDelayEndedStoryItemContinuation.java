/*
 * Logs a "story" impression once an item's display delay has ended, as a two-argument suspend
 * block (scope, continuation). invokeSuspend checks the adapter model's entry; only a
 * FeedStoryEntryDomain produces a log, carrying the list position, the "following" source, the tag
 * marker and the story id, and every other entry type returns Unit without logging. The body never
 * suspends.
 */
package feed.following.coroutines;

import analytics.AnalyticsEvent;

import app.domain.entry.FeedEntryDomain;
import app.domain.entry.StoryEntryDomain;

import app.feed.model.FeedAdapterModel;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// 노출 지연이 끝난 스토리 아이템에 대해 "story" 로그를 남김. 스토리가 아니면 아무 것도 하지 않음.
@DebugMetadata(
        c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel$onDelayEndedStoryItemVisiblePositionChanged$1",
        f = "RallaVexListViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnDelayEndedStoryItemContinuation
        extends SuspendLambda
        implements Function2 {

    // Despite its name, this field holds the whole adapter model whose entry is inspected.
    public final FeedAdapterModel index;                          // 스토리 아이템
    public final RallaVexListViewModel viewModel;
    public final int posInList;                             // 스크롤뷰 위치

    // Takes the model first, then the view model, the position and the parent continuation.
    public OnDelayEndedStoryItemContinuation(
            FeedAdapterModel feedAdapterModel,
            RallaVexListViewModel rallaVexListViewModel,
            int i,
            Continuation<? super OnDelayEndedStoryItemContinuation> continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, (Continuation) continuation);
        this.index     = feedAdapterModel;
        this.viewModel = rallaVexListViewModel;
        this.posInList = i;
    }

    // Returns a new instance carrying the same model, view model and position with the given
    // continuation; the first argument is not used.
    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RallaVexListViewModel rallaVexListViewModel = this.viewModel;
        int posInList = this.posInList;
        return (Continuation<Unit>) (Continuation) new OnDelayEndedStoryItemContinuation(this.index,
                rallaVexListViewModel, posInList, (Continuation) continuation);
    }

    // Casts the first argument to CoroutineScope, throwing ClassCastException otherwise, then runs
    // the fresh instance at once with Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((OnDelayEndedStoryItemContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        FeedEntryDomain feedEntryDomain = this.index.entry;
        // The instanceof test also rejects a null entry, which then falls through without logging.
        if (feedEntryDomain instanceof FeedEntryDomain.FeedStoryEntryDomain) {
            FeedEntryDomain.FeedStoryEntryDomain feedStoryEntryDomain = (FeedEntryDomain.FeedStoryEntryDomain) feedEntryDomain;
            String viewId = feedStoryEntryDomain.viewId;
            StoryEntryDomain story = feedStoryEntryDomain.feed;
            String storyId = story.id;

            // 태그가 있으면 "story.has_tag", 없으면 null
            String hasTag = !story.tags.isEmpty() ? "story.has_tag" : null;

            // Example: a story with id "s7" and two tags at posInList 5 gives an event with 5,
            // "following", "story.has_tag" and "s7"; with no tags that slot is null.
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null,
                    new Integer(this.posInList), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, "following", null, null, null, null, null,
                    null, null, null, null, null, hasTag, null, null, null, storyId, null, null, null, null, null, null,
                    null, -536871937, 4185855);
            // The impression is logged under the entry's viewId with target "story" through the
            // static helper that takes the view model first.
            RallaVexListViewModel.logImpression(this.viewModel, viewId, "story", analyticsEvent);
            return Unit.INSTANCE;
        }
        // Non-story entries reach here and return Unit without logging anything.
        return Unit.INSTANCE;
    }
}
