/*
 * A suspend lambda of two arguments that receives a Pair of user entity and opt-in flag, the shape
 * ObserveUserCollector returns, and passes WelveVia.Companion.setUser either a built WelveViaUser
 * or null. invoke calls create to get a fresh instance holding the pair, then runs that instance's
 * invokeSuspend at once. Nothing suspends, so the call finishes with Unit.
 */
package welvevia;

import com.zenvitec.booster.external.WelveVia;
import com.zenvitec.booster.external.WelveViaUser;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import co.dalleno.user.data.local.source.model.MyUserEntity;

/**
 * Pushes each user and opt-in Pair to WelveVia.
 */
@DebugMetadata(c = "co.dalleno.welvevia.ui.WelveViaInitiator$observeAndSetUser$3", f = "WelveViaInitiator.kt", l = {}, m = "invokeSuspend")
public final class SetWelveViaUser extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only on instances built by create; an instance built by the constructor leaves it null.
    public Object pairValue;
    public final WelveViaInitiator initiator;

    public SetWelveViaUser(WelveViaInitiator initiator, Continuation<? super SetWelveViaUser> $completion) {
        super(2, (Continuation) $completion);
        this.initiator = initiator;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        SetWelveViaUser collector = new SetWelveViaUser(this.initiator, (Continuation) $completion);
        collector.pairValue = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        // A value that is not a Pair fails this cast with ClassCastException.
        return ((SetWelveViaUser) (Object) create((Pair) pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.pairValue;
        MyUserEntity feedStory = (MyUserEntity) pair.getFirst();
        // The second element must be a non-null Boolean, because null would throw on unboxing.
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        WelveViaUser welveViaUser = null;
        // Only a logged-in user (no user at all counts as logged out) gets a built user; otherwise
        // setUser receives null.
        if (feedStory != null && feedStory.getType().isLoggedIn()) {
            // The opt-in flag goes into the builder as the marketing setting, alongside the user's
            // ID.
            welveViaUser = new WelveViaUser.Builder().setUserId(feedStory.getUserId()).setOptInMarketing(booleanValue).build();
        }
        WelveVia.Companion.setUser(welveViaUser);
        return Unit.INSTANCE;
    }
}
