package welvevia;

import coroutines.Continuation;

import functions.Function3;

import internal.DebugMetadata;
import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import profile.FeedStory;

/**
 * Combines the latest user and opt-in flag into a single Pair for the next stage.
 */
@DebugMetadata(c = "co.dalleno.welvevia.ui.WelveViaInitiator$observeAndSetUser$2", f = "WelveViaInitiator.kt", l = {}, m = "invokeSuspend")
public final class ObserveUserCollector extends SuspendLambda implements Function3 {
    public FeedStory user;
    public boolean optIn;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedStory feedStory = this.user;
        // The primitive flag is boxed so it can be stored in the Pair.
        Boolean optInValue = Boolean.valueOf(this.optIn);
        return new Pair(feedStory, optInValue);
    }

    @Override
    public final Object invoke(Object user, Object optIn, Object $completion) {
        // Each call builds a fresh collector, so the fields set below never leak between
        // emissions.
        ObserveUserCollector collector = new ObserveUserCollector(3, (Continuation) $completion);
        collector.user = (FeedStory) user;
        // Unboxing here throws if optIn is null.
        collector.optIn = (Boolean) optIn;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    public ObserveUserCollector(int arity, Continuation completion) {
        super(arity, completion);
    }
}
