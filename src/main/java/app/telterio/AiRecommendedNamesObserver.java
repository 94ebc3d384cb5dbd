/*
 * Coroutine body that reacts to each new list of recommended items: it submits the list to the
 * owner's adapter, scrolls the recycler view to the top if any item is in the AI state, then asks
 * the owner to recompute AI recommendation visibility. invoke builds a fresh instance through
 * create, stores the list on it, and runs invokeSuspend once without suspending.
 */
package app.telterio;

import kotlin.jvm.functions.Function2;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import recommendation.RecommendItem;

import core.ResultKt;
import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.beltefen.enroll.recommend.handler.RecommendedBelteFenHandler$observeAiRecommendedProductNames$1", f = "RecommendedBelteFenHandler.kt", l = {}, m = "invokeSuspend")
public final class AiRecommendedNamesObserver extends SuspendLambda implements Function2 {
    // Filled in by create on the fresh instance; invokeSuspend casts it back to a List of
    // RecommendItem.
    public Object names;
    public final AiRecommendVisibilityController owner;

    public AiRecommendedNamesObserver(AiRecommendVisibilityController aiRecommendVisibilityController, Continuation<? super AiRecommendedNamesObserver> continuation) {
        super(2, (Continuation) continuation);
        this.owner = aiRecommendVisibilityController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AiRecommendedNamesObserver aiRecommendedNamesObserver = new AiRecommendedNamesObserver(this.owner, (Continuation) continuation);
        aiRecommendedNamesObserver.names = obj;
        return (Continuation<Unit>) (Continuation) aiRecommendedNamesObserver;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((AiRecommendedNamesObserver) (Object) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure, before any UI work happens.
        ResultKt.throwOnFailure(result);
        List<RecommendItem> list = (List) this.names;
        this.owner.adapter.submitList(list);
        // Scroll back to the top when the list contains an AI recommendation.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<RecommendItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Stops at the first AI item; e.g. a list whose second item is AI scrolls once and
                // skips checking the rest.
                if (iterator.next().state == RecommendItem.RecommendItemState.AI) {
                    this.owner.getRequireBinding().invoke().recyclerView.scrollToPosition(0);
                    break;
                }
            }
        }
        AiRecommendVisibilityController aiRecommendVisibilityController = this.owner;
        // Runs for every list, empty ones included, after the adapter has received the new list.
        aiRecommendVisibilityController.updateAiRecommendVisibility();
        return Unit.INSTANCE;
    }
}
