/*
 * Suspend lambda collected with Boolean values that turns user input on the feed fragment's
 * ViewPager2 on or off. invoke unboxes the value, create copies it into userInputEnabled on a
 * fresh instance, and invokeSuspend applies it. If the fragment's binding or its viewPager is
 * null, the value is dropped without error and Unit is still returned.
 */
package app.feed;

import app.ui.binding.PagerBinding2;

import app.functions.Function2;

import androidx.viewpager2.widget.ViewPager2;

import app.stdlib.Unit;
import app.stdlib.ResultKt;

import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment;

import app.continuation.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

@DebugMetadata(
   c = "show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment$observeData$1",
   f = "FeedContentPlayNavDestFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FeedUserInputToggleCoroutine extends SuspendLambda implements Function2 {
   // Copied from the emitted Boolean in create. true lets the user swipe the pager, and false
   // blocks it.
   public boolean userInputEnabled;
   public final FeedContentPlayNavDestFragment fragment;

   public FeedUserInputToggleCoroutine(FeedContentPlayNavDestFragment fragment, Continuation2<? super FeedUserInputToggleCoroutine> continuation) {
      super(2, (Continuation2)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      FeedUserInputToggleCoroutine coroutine = new FeedUserInputToggleCoroutine(this.fragment, (Continuation2)continuation);
      coroutine.userInputEnabled = (Boolean)value;
      return (Continuation2)coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Boolean enabled = (Boolean)value;
      // Unboxing here makes a null value fail with a NullPointerException before any instance is
      // created.
      enabled.booleanValue();
      return ((FeedUserInputToggleCoroutine)(Object)this.create(enabled, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed result before the pager is touched.
      ResultKt.throwOnFailure(result);
      boolean enabled = this.userInputEnabled;
      // The binding is read each time the body runs rather than captured, so whichever binding the
      // fragment holds at that moment is used.
      PagerBinding2 binding = (PagerBinding2)this.fragment.binding;
      if (binding != null) {
         ViewPager2 viewPager = binding.viewPager;
         if (viewPager != null) {
            viewPager.setUserInputEnabled(enabled);
         }
      }

      return Unit.INSTANCE;
   }
}
