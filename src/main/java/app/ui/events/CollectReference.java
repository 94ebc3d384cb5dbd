/*
 * Coroutine lambda that receives an int and stores it on the fragment's recommend view model as a
 * long. If the model's current UI state holds any feeds, it then unwraps each adapter model to its
 * feed and passes the list to updateFeeds. It never suspends.
 */
package app.ui.events;

import app.feed.model.FeedAdapterModel;
import app.navigation2.FeedListUiState;

import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment;
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel;

import fB.C0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment$observeSharedData$1", f = "FeedRecommendListFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectReference extends SuspendLambda implements Function2 {
    public final FeedRecommendListFragment $fragment;
    // Holds the int captured by create; invokeSuspend reads it.
    public int sharedValue;

    public CollectReference(FeedRecommendListFragment feedRecommendListFragment, Continuation<? super CollectReference> continuation) {
        super(2, (Continuation) continuation);
        this.$fragment = feedRecommendListFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CollectReference lambda = new CollectReference(this.$fragment, (Continuation) continuation);
        // The value must be a Number; anything else throws ClassCastException.
        lambda.sharedValue = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        // Reboxes the int, makes a fresh instance holding it, and runs it immediately.
        return ((CollectReference) (Object) create(Integer.valueOf(intValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int sharedValue = this.sharedValue;
        int initialIndex = FeedRecommendListFragment.INITIAL_INDEX;
        FeedRecommendListViewModel feedRecommendListViewModel = this.$fragment.getRecommendViewModel();
        // The int is widened to long (3 becomes 3L) and stored before the emptiness check, so it
        // is updated even when there are no feeds.
        feedRecommendListViewModel.sharedValue = (long) sharedValue;
        C0_2 stateFlow = feedRecommendListViewModel.uiState;
        // With an empty feed list, updateFeeds is not called.
        if (!((FeedListUiState) stateFlow.getValue()).feeds.isEmpty()) {
            List<FeedAdapterModel> list = ((FeedListUiState) stateFlow.getValue()).feeds;
            // Presized to the list's size; the 10 is used only for non-collection iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FeedAdapterModel feedAdapterModel : list) {
                // Keeps the adapter order, one feed per adapter model.
                arrayList.add(feedAdapterModel.feed);
            }
            feedRecommendListViewModel.updateFeeds(arrayList);
        }
        return Unit.INSTANCE;
    }
}
