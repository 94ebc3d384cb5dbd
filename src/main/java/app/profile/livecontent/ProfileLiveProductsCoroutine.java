/*
 * Suspend lambda that receives ProductListAndCartDialogFragmentArgs, creates a
 * ProductListAndCartDialogFragment from them and calls u on it with the fragment manager obtained
 * for the owning fragment and null. invoke casts the argument, create stores it in L$0 on a fresh
 * instance, and invokeSuspend reads it back and does the work without suspending.
 */
package app.profile.livecontent;

import app.callbacks6.ProductListAndCartDialogFragmentArgs;
import app.common2.ChildFragmentKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment;
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;

@DebugMetadata(c = "show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment$observeEvent$3", f = "ProfileLiveContentPlayFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileLiveProductsCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final /* synthetic */ ProfileLiveContentPlayFragment this$0;

    public ProfileLiveProductsCoroutine(ProfileLiveContentPlayFragment profileLiveContentPlayFragment, Continuation<? super ProfileLiveProductsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = profileLiveContentPlayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProfileLiveProductsCoroutine profileLiveProductsCoroutine = new ProfileLiveProductsCoroutine(this.this$0, (Continuation) continuation);
        // Stored untyped; the cast in invoke has already checked the type, so the later cast back
        // cannot fail for calls made through invoke.
        profileLiveProductsCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) profileLiveProductsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileLiveProductsCoroutine) (Object) create((ProductListAndCartDialogFragmentArgs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed as the resume value is rethrown before any dialog is built.
        ResultKt.throwOnFailure(obj);
        ProductListAndCartDialogFragmentArgs productListAndCartDialogFragmentArgs = (ProductListAndCartDialogFragmentArgs) this.L$0;
        // A new dialog instance is created on every invocation, since the args are the only input
        // and nothing is cached.
        ProductListAndCartDialogFragment.Factory.newInstance(productListAndCartDialogFragmentArgs).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.this$0), null);
        return Unit.INSTANCE;
    }
}
