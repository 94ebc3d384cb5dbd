/*
 * Suspend lambda that receives a Boolean and applies it to the fragment's view pager as its
 * user-input-enabled flag. invoke builds a fresh instance through create, which unboxes the value
 * into Z$0, and then runs invokeSuspend, which completes without suspending.
 */
package app.profile.livecontent;

import app.ui.binding.PagerBinding6;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment;

@DebugMetadata(c = "show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment$observeEvent$2", f = "ProfileLiveContentPlayFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileLiveInputEnabledCoroutine extends SuspendLambda implements Function2 {
    public boolean Z$0;
    public final /* synthetic */ ProfileLiveContentPlayFragment this$0;

    public ProfileLiveInputEnabledCoroutine(ProfileLiveContentPlayFragment profileLiveContentPlayFragment, Continuation<? super ProfileLiveInputEnabledCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = profileLiveContentPlayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProfileLiveInputEnabledCoroutine profileLiveInputEnabledCoroutine = new ProfileLiveInputEnabledCoroutine(this.this$0, (Continuation) continuation);
        // Unboxing means a null argument would throw NullPointerException here.
        profileLiveInputEnabledCoroutine.Z$0 = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) profileLiveInputEnabledCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // A new instance per call keeps each Boolean in its own Z$0; for example, true then false
        // produce two objects that enable and then disable input.
        return ((ProfileLiveInputEnabledCoroutine) (Object) create(Boolean.valueOf(bool.booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result.
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        PagerBinding6 pagerBinding6 = this.this$0.viewBinding;
        // A null viewBinding throws IllegalArgumentException, so the call must happen while the
        // fragment's binding is set.
        if (pagerBinding6 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        pagerBinding6.viewPager.setUserInputEnabled(z);
        return Unit.INSTANCE;
    }
}
