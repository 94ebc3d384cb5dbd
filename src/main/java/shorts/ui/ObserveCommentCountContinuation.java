/*
 * Pushes each emitted comment count into the view model's UI state holder. invoke creates a fresh
 * instance through create, binds the value to it and runs invokeSuspend straight away; the body
 * never suspends.
 */
package shorts.ui;

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel;

import app.dispatch8.CaseDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Continuation for observing comment count changes.
 * Passes each new count to the UI state holder.
 */
@DebugMetadata(
   c = "co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel$observeCommentCount$1",
   f = "ShortsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ObserveCommentCountContinuation extends SuspendLambda implements Function2 {
   public Object commentCount;
   public final ShortsViewModel viewModel;

   public ObserveCommentCountContinuation(ShortsViewModel shortsviewmodel, Continuation<? super ObserveCommentCountContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = shortsviewmodel;
   }

   @Override
   public Continuation<Unit> create(Object value, Continuation<?> continuation) {
      ObserveCommentCountContinuation lambda = new ObserveCommentCountContinuation(this.viewModel, (Continuation<? super ObserveCommentCountContinuation>)continuation);
      // The count is stored on the new instance, so each emission runs on its own object with its
      // own value.
      lambda.commentCount = value;
      return (Continuation<Unit>)(Continuation)lambda;
   }

   @Override
   public final Object invoke(Object obj, Object obj1) {
      // The first argument must be a Long, and null also passes the cast; anything else throws
      // ClassCastException.
      return ((ObserveCommentCountContinuation)(Object)this.create((Long)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // The update is built from the count and the fixed code 7; a failed $result is rethrown by
      // the line above before this runs.
      this.viewModel.uiStateHolder.update(new CaseDispatcher((Long) this.commentCount, 7));
      return Unit.INSTANCE;
   }
}
