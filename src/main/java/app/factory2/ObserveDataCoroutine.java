/*
 * Runs a suspend block that takes the story detail fragment's view model and passes its view model
 * scope, its exception handler and a new ShowBlockEventSuspendLambda to cB.h_2.c. Each invoke
 * builds a fresh instance through create and runs invokeSuspend once with Unit. The body has no
 * suspension point, so it always completes with Unit on that first run.
 */
package app.factory2;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import co.dalleno.story.ui.detail.fragment.StoryDetailFragment;
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import story.ui.ShowBlockEventSuspendLambda;

/**
 * Records the Kotlin source class, file and method that coroutine debug stack traces show for this
 * block.
 */
@DebugMetadata(
   c = "co.dalleno.story.ui.detail.fragment.StoryDetailFragment$observeData$3",
   f = "StoryDetailFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ObserveDataCoroutine extends SuspendLambda implements Function2 {
   public final StoryDetailFragment fragment;

   public ObserveDataCoroutine(StoryDetailFragment fragment, Continuation<? super ObserveDataCoroutine> continuation) {
      // Arity 2 tells the Kotlin runtime that the lambda takes one value plus the continuation.
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new ObserveDataCoroutine(this.fragment, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The first argument must be a String or the cast throws ClassCastException; only the
      // fragment is carried into the new instance.
      return ((ObserveDataCoroutine) (Object) this.create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result holds a failure, before any work starts.
      ResultKt.throwOnFailure(result);
      int position = StoryDetailFragment.NO_POSITION;
      StoryDetailViewModel viewModel = this.fragment.getViewModel();
      viewModel.getClass();
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
      ShowBlockEventSuspendLambda block = new ShowBlockEventSuspendLambda(viewModel, null);
      cB.h_2.c(scope, viewModel.exceptionHandler, null, block, 2);
      return Unit.INSTANCE;
   }
}
