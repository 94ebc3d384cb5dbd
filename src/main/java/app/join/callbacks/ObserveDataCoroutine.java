/*
 * Suspend lambda that takes a Pair of a String and a BootConfigExt and shows a confirm dialog for
 * them on a JoinNavDestFragment. Each invoke makes a fresh instance through create, stores the
 * Pair in result and runs invokeSuspend at once. With no suspension point, it finishes within that
 * call and returns Unit.
 */
package app.join.callbacks;

import app.boot.BootConfigExt;

import app.common2.ChildFragmentKt;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutinecore.Continuation2;

import dialog.CommonConfirmDialogs;

import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineSingletons;

import runtime.Pair;
import runtime.ResultKt;
import kotlin.Unit;
import show.grip.presentation.join.JoinNavDestFragment;

@DebugMetadata(
   c = "show.grip.presentation.join.JoinNavDestFragment$observeData$2$3",
   f = "JoinNavDestFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ObserveDataCoroutine extends SuspendLambda implements Function2 {
   public Object result;
   public final JoinNavDestFragment fragment;

   public ObserveDataCoroutine(JoinNavDestFragment fragment, Continuation2<? super ObserveDataCoroutine> completion) {
      super(2, (Continuation2)completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
      ObserveDataCoroutine coroutine = new ObserveDataCoroutine(this.fragment, (Continuation2)completion);
      // The value is kept here because invokeSuspend is then called with Unit, not with the Pair.
      coroutine.result = value;
      return (Continuation2<Unit>)(Continuation2)coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ObserveDataCoroutine)(Object)this.create(value, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed outcome holds a failure instead of a value.
      ResultKt.throwOnFailure(outcome);
      Pair pair = (Pair)this.result;
      String text = (String)pair.first;
      BootConfigExt bootConfig = (BootConfigExt)pair.second;
      JoinNavDestFragment fragment = this.fragment;
      // The dialog callback is a DialogCallback built from the text, the fragment, the boot config
      // and selector 0, and the second argument is passed as null.
      CommonConfirmDialogs.commonConfirmDialog(ChildFragmentKt.hideOnUserStayPauseFragmentManager(fragment), null, new DialogCallback(text, fragment, bootConfig, 0));
      return Unit.INSTANCE;
   }
}
