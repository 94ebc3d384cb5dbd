/*
 * Reacts to each emitted open-state of the contents player by submitting a fixed update to the
 * view model's UI state holder. invoke builds a fresh instance through create and runs it at once;
 * the body never suspends and returns Unit unless $result holds a failure.
 */
package shorts.ui;

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel;

import app.callbacks.ValueTransformFunction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Continuation for observing contents player open-state changes.
 * Each change submits an update to the UI state holder; the value itself is not used.
 */
@DebugMetadata(
   c = "co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel$observeIsContentsPlayerOpened$2",
   f = "ShortsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ObserveContentsOpenedContinuation extends SuspendLambda implements Function2 {
   public final ShortsViewModel viewModel;

   public ObserveContentsOpenedContinuation(ShortsViewModel shortsviewmodel, Continuation<? super ObserveContentsOpenedContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = shortsviewmodel;
   }

   @Override
   public Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The emitted value is dropped and the new instance keeps only the view model, so every
      // emission produces the same update.
      return (Continuation<Unit>)((Continuation)(new ObserveContentsOpenedContinuation(this.viewModel, (Continuation<? super ObserveContentsOpenedContinuation>)continuation)));
   }

   @Override
   public final Object invoke(Object obj, Object obj1) {
      // A non-Boolean first argument throws ClassCastException here, even though the value is
      // never used.
      return ((ObserveContentsOpenedContinuation)(Object)this.create((Boolean)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // Built from the fixed code 3, whatever the emitted open-state was.
      this.viewModel.uiStateHolder.submit(new ValueTransformFunction(3));
      return Unit.INSTANCE;
   }
}
