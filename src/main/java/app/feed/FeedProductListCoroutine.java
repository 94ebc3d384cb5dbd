/*
 * Suspend lambda collected with ProductListAndCartDialogFragmentArgs values. Each value builds a
 * new ProductListAndCartDialogFragment from ProductListAndCartDialogFragment.Factory.newInstance.
 * On that new fragment it calls u, passing the manager returned by
 * ChildFragmentKt.hideOnUserStayPauseFragmentManager for the feed fragment and a null String.
 * invoke makes a fresh instance through create, which stores the value in data, and then runs
 * invokeSuspend once. The body never suspends and always returns Unit.
 */
package app.feed;

import app.functions.Function2;

import app.callbacks6.ProductListAndCartDialogFragmentArgs;

import app.common2.ChildFragmentKt;

import app.stdlib.Unit;
import app.stdlib.ResultKt;

import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment;
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;

import app.continuation.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

@DebugMetadata(
   c = "show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment$observeData$2",
   f = "FeedContentPlayNavDestFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FeedProductListCoroutine extends SuspendLambda implements Function2 {
   public Object data;
   public final FeedContentPlayNavDestFragment fragment;

   public FeedProductListCoroutine(FeedContentPlayNavDestFragment fragment, Continuation2<? super FeedProductListCoroutine> continuation) {
      super(2, (Continuation2)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      // A new instance per call gives each emitted args value its own data field, so one value is
      // never overwritten by the next.
      FeedProductListCoroutine coroutine = new FeedProductListCoroutine(this.fragment, (Continuation2)continuation);
      coroutine.data = value;
      return (Continuation2)coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((FeedProductListCoroutine)(Object)this.create((ProductListAndCartDialogFragmentArgs)value, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the resumed result carries a failure, so no fragment is built after an
      // error.
      ResultKt.throwOnFailure(result);
      // data is cast back to the args type here; create stored it untyped.
      ProductListAndCartDialogFragment.Factory.newInstance((ProductListAndCartDialogFragmentArgs)this.data).u(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.fragment), (String)null);
      return Unit.INSTANCE;
   }
}
