/*
 * Coroutine body that runs onAction once when started, and only if visible was true at
 * construction; it never suspends and returns Unit either way.
 */
package app.ui.status;

import kotlin.jvm.functions.Function0;

import cB.CoroutineScope;

import rz.ResultKt;
import kotlin.Unit;

import vz.Continuation;

import wz.CoroutineSingletons;

import xz.DebugMetadata;
import xz.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.profile.ui.profile.shorts.view.ProfileShortsScreenKt$EmptyInstruction$1$1", f = "ProfileShortsScreen.kt", l = {}, m = "invokeSuspend")
public final class ConditionalActionEffect extends SuspendLambda implements Function2 {
    public final boolean visible;

    public final Function0<Unit> onAction;

    public ConditionalActionEffect(boolean visible, Function0<Unit> onAction, Continuation<? super ConditionalActionEffect> continuation) {
        super(2, (Continuation) continuation);
        this.visible = visible;
        this.onAction = onAction;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConditionalActionEffect(visible, onAction, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConditionalActionEffect) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before onAction can run.
        ResultKt.throwOnFailure(obj);

        if (visible) {
            onAction.invoke();
        }

        return Unit.INSTANCE;
    }
}
