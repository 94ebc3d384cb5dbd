/*
 * A suspend lambda of three arguments that pairs a user entity with an opt-in flag. invoke builds
 * a new instance for each call, stores the first two arguments on it and runs invokeSuspend at
 * once. Because there is no suspension point, the Pair comes back directly.
 */
package welvevia;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import co.dalleno.user.data.local.source.model.MyUserEntity;

@DebugMetadata(c = "co.dalleno.welvevia.ui.WelveViaInitiator$observeAndSetUser$2", f = "WelveViaInitiator.kt", l = {}, m = "invokeSuspend")
public final class ObserveUserCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public MyUserEntity user;
    public boolean optIn;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit here, so this never throws on that path.
        ResultKt.throwOnFailure(obj);
        MyUserEntity feedStory = this.user;
        Boolean optInValue = Boolean.valueOf(this.optIn);
        return new Pair(feedStory, optInValue);
    }

    @Override
    public final Object invoke(Object user, Object optIn, Object $completion) {
        ObserveUserCollector collector = new ObserveUserCollector(3, (Continuation) $completion);
        collector.user = (MyUserEntity) user;
        // A null opt-in value fails with NullPointerException when it is unboxed into the boolean
        // field.
        collector.optIn = (Boolean) optIn;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    public ObserveUserCollector(int arity, Continuation completion) {
        super(arity, completion);
    }
}
