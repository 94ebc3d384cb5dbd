/*
 * Suspend lambda run from the user page fragment's data observation. The emitted value is ignored.
 * Each run calls r() on what V3.b_2.a returns for the fragment, then returns Unit without
 * suspending.
 */
package app.userpage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.userpage.UserPageNavDestFragment;

@DebugMetadata(c = "show.grip.presentation.userpage.UserPageNavDestFragment$observeData$1$6", f = "UserPageNavDestFragment.kt", l = {}, m = "invokeSuspend")
public final class UserPageObserveDataLambda extends SuspendLambda implements Function2 {
  public final UserPageNavDestFragment fragment;

  public UserPageObserveDataLambda(UserPageNavDestFragment userPageNavDestFragment,
      Continuation<? super UserPageObserveDataLambda> $completion) {
    super(2, (Continuation) $completion);
    this.fragment = userPageNavDestFragment;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // The emitted value is dropped; only the fragment is carried into the new instance.
    return (Continuation<Unit>) (Continuation) (new UserPageObserveDataLambda(fragment, (Continuation) completion));
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Builds a fresh instance for each call and runs its body at once.
    return ((UserPageObserveDataLambda) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows only if resumed with a failure; invoke passes Unit, so this passes.
    ResultKt.throwOnFailure(result);
    V3.b_2.a(fragment).r();
    return Unit.INSTANCE;
  }
}
