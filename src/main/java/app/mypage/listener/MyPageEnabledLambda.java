/*
 * Implements a Kotlin suspend lambda that receives a Boolean and applies it as the enabled state
 * of the action view in the my-page fragment's binding. invoke calls create, which copies the
 * Boolean into the enabled field of a new instance bound to the same fragment and continuation,
 * and then runs invokeSuspend on that instance, which reads the field. The body never suspends and
 * returns Unit.
 */
package app.mypage.listener;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.binding.TabbedScreenBinding;

import show.grip.presentation.main.mypage.MyPageFragment;

@DebugMetadata(c = "show.grip.presentation.main.mypage.MyPageFragment$observeData$1$4", f = "MyPageFragment.kt", l = {}, m = "invokeSuspend")
public final class MyPageEnabledLambda extends SuspendLambda implements Function2 {
    // Written only by create on the fresh instance, before invokeSuspend reads it; an instance
    // built by the constructor alone holds false.
    public boolean enabled;
    public final MyPageFragment fragment;

    public MyPageEnabledLambda(MyPageFragment myPageFragment, Continuation<? super MyPageEnabledLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = myPageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing here throws NullPointerException on a null argument before any instance is
        // created.
        bool.booleanValue();
        return ((MyPageEnabledLambda) (Object) create(bool, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MyPageEnabledLambda myPageEnabledLambda = new MyPageEnabledLambda(this.fragment, (Continuation) continuation);
        // The unboxed value is stored, so the running instance keeps no reference to the argument
        // object.
        myPageEnabledLambda.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) myPageEnabledLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        // The binding is cast to TabbedScreenBinding on the next line, so a binding of any other
        // type throws ClassCastException.
        boolean z = this.enabled;
        ((TabbedScreenBinding) this.fragment.requireBinding()).actionView.setEnabled(z);
        return Unit.INSTANCE;
    }
}
