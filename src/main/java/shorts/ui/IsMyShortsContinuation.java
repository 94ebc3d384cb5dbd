/*
 * Saved state for the suspending ShortsViewModel.isMyShorts: it keeps the pending result and the
 * label that records where the suspended call stopped, and resuming re-enters the view model
 * through accessIsMyShorts.
 */
package shorts.ui;

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation state for the suspending isMyShorts call of {@link ShortsViewModel}.
 */
@DebugMetadata(
   c = "co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel",
   f = "ShortsViewModel.kt",
   l = {685, 685},
   m = "isMyShorts"
)
public final class IsMyShortsContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object result;
   public int label;
   public final ShortsViewModel this$0;

   public IsMyShortsContinuation(ShortsViewModel viewModel, Continuation<? super IsMyShortsContinuation> continuation) {
  super((Continuation) continuation);
  this.this$0 = viewModel;
  }


   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // Setting the sign bit flags a resumption, so the re-entered call reuses this object and
      // continues from its label instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return ShortsViewModel.accessIsMyShorts(this.this$0, (Continuation) this);
   }
}
