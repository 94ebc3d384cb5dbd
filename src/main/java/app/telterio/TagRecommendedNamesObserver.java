/*
 * Coroutine body run for each emitted list of tag-based recommended items: it hands the list to
 * the owner's adapter and then has the owner recompute AI recommendation visibility. Unlike the
 * AI-names observer, it never scrolls the recycler view. invoke creates a fresh instance holding
 * the list via create and runs invokeSuspend on it directly, which finishes without suspending and
 * returns Unit.
 */
package app.telterio;

import kotlin.jvm.functions.Function2;
import java.util.List;

import core.ResultKt;
import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.beltefen.enroll.recommend.handler.RecommendedBelteFenHandler$observeTagRecommendedProductNames$1", f = "RecommendedBelteFenHandler.kt", l = {}, m = "invokeSuspend")
public final class TagRecommendedNamesObserver extends SuspendLambda implements Function2 {
    public Object names;
    public final AiRecommendVisibilityController owner;

    public TagRecommendedNamesObserver(AiRecommendVisibilityController aiRecommendVisibilityController, Continuation<? super TagRecommendedNamesObserver> continuation) {
        super(2, (Continuation) continuation);
        this.owner = aiRecommendVisibilityController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TagRecommendedNamesObserver tagRecommendedNamesObserver = new TagRecommendedNamesObserver(this.owner, (Continuation) continuation);
        // The list is stored on the new instance, not on this one; invokeSuspend reads it from
        // there.
        tagRecommendedNamesObserver.names = obj;
        return (Continuation<Unit>) (Continuation) tagRecommendedNamesObserver;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((TagRecommendedNamesObserver) (Object) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates any failure passed in as the resume result before touching the adapter.
        ResultKt.throwOnFailure(result);
        List list = (List) this.names;
        AiRecommendVisibilityController aiRecommendVisibilityController = this.owner;
        aiRecommendVisibilityController.adapter.submitList(list);
        aiRecommendVisibilityController.updateAiRecommendVisibility();
        return Unit.INSTANCE;
    }
}
