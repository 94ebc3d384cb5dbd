/*
 * Suspend predicate that keeps a live-tab item unless its identifier is in the matching hidden
 * set. Content items are checked by content id against hiddenContentIds, and schedule items by
 * schedule key against hiddenScheduleKeys. invoke builds a fresh instance through create, which
 * stores the item in L$0, then runs invokeSuspend at once. That call never suspends and returns a
 * Boolean. An item that is neither content nor schedule throws UnreachableBranchException.
 */
package app.profile.filter;

import kotlin.jvm.functions.Function2;
import java.util.Set;

import runtime.ResultKt;
import kotlin.Unit;
import runtime.UnreachableBranchException;

import profile.live.LiveTabItem;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import lambdas.DebugMetadata;
import lambdas.SuspendLambda;

@DebugMetadata(c = "co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel$filterRemovedItems$1", f = "LiveTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterRemovedItemsCoroutine extends SuspendLambda implements Function2 {
    // Holds the item under test; create sets it before invokeSuspend reads it.
    public Object L$0;
    public final Set<String> $hiddenContentIds;
    public final Set<String> $hiddenScheduleKeys;

    public FilterRemovedItemsCoroutine(Set<String> set, Set<String> set2, Continuation2<? super FilterRemovedItemsCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.$hiddenContentIds = set;
        this.$hiddenScheduleKeys = set2;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        // Each call gets its own instance, so every item has its own L$0 while both captured sets
        // are shared.
        FilterRemovedItemsCoroutine filterRemovedItemsCoroutine = new FilterRemovedItemsCoroutine(this.$hiddenContentIds, this.$hiddenScheduleKeys, (Continuation2) continuation2);
        filterRemovedItemsCoroutine.L$0 = obj;
        return (Continuation2<Unit>) (Continuation2) filterRemovedItemsCoroutine;
    }

    @Override
    public final Object invoke(Object liveTabItem, Object continuation2) {
        return ((FilterRemovedItemsCoroutine) (Object) create((LiveTabItem) liveTabItem, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; invoke passes Unit, so that path
        // continues.
        ResultKt.throwOnFailure(result);
        LiveTabItem liveTabItem = (LiveTabItem) this.L$0;
        if (liveTabItem instanceof LiveTabItem.LiveTabContent) {
            String contentId = ((LiveTabItem.LiveTabContent) liveTabItem).content.id;
            Set<String> set = this.$hiddenContentIds;
            // For example, with hiddenContentIds {"a"}, content "a" yields false and is dropped,
            // while content "b" yields true and is kept.
            return Boolean.valueOf(!set.contains(contentId));
        }
        if (liveTabItem instanceof LiveTabItem.LiveTabSchedule) {
            String scheduleKey = ((LiveTabItem.LiveTabSchedule) liveTabItem).schedule.scheduleKey;
            Set<String> set2 = this.$hiddenScheduleKeys;
            // Same rule for schedules: a key found in hiddenScheduleKeys gives false.
            return Boolean.valueOf(!set2.contains(scheduleKey));
        }
        throw new UnreachableBranchException(0);
    }
}
