/*
 * Suspend lambda of arity two, bound to a CreateStoryFragment, that asks the fragment's view model
 * to navigate up. create makes a fresh instance for the same fragment and ignores its value
 * argument. invoke calls create and then runs invokeSuspend straight away with Unit. invokeSuspend
 * never suspends: it posts a NavigateUp event and finishes.
 */
package app.bitmap;

import kotlin.jvm.functions.Function2;

import co.dalleno.story.ui.create.CreateStoryFragment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.story.ui3.UiEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
        c = "co.dalleno.story.ui.create.CreateStoryFragment$observeSharedData$1",
        f = "CreateStoryFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ObserveSharedDataCoroutine extends SuspendLambda implements Function2 {

   public final CreateStoryFragment fragment;

   public ObserveSharedDataCoroutine(CreateStoryFragment fragment, Continuation<? super ObserveSharedDataCoroutine> completion) {
      // The arity of 2 matches Function2, whose two arguments are a value and the completion
      // continuation.
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ObserveSharedDataCoroutine(this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The first argument is cast to Unit, so it must be Unit or null.
      return ((ObserveSharedDataCoroutine) (Object) this.create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resumed result holds a failure, its exception is rethrown here before the event is
      // posted.
      ResultKt.throwOnFailure(result);
      // NavigateUp is posted to uiEvents rather than acted on here, so whoever observes uiEvents
      // carries out the navigation.
      this.fragment.getViewModel().uiEvents.postEvent(UiEvent.NavigateUp.INSTANCE);
      return Unit.INSTANCE;
   }
}
