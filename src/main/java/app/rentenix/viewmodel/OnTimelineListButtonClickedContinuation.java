/*
 * Continuation for the receiver's onTimelineListButtonClicked; unlike the two time-spot
 * continuations it calls an instance method, passing itself so the method can continue from label
 * after a suspension.
 */
package app.rentenix.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "show.grip.presentation.contentplay.rentenix.viewmodel.RenteNixViewModel$ContentPlayerControlViewEventReceiverImpl",
   f = "RenteNixViewModel.kt",
   l = {1803},
   m = "onTimelineListButtonClicked"
)
public final class OnTimelineListButtonClickedContinuation extends ContinuationImpl {
   // String slot for the resumed method; nothing here reads or writes it.
   public String L$0;
   public int label;
   public Object result;
   public final RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl receiver;

   public OnTimelineListButtonClickedContinuation(RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl receiver, Continuation continuation) {
      super(continuation);
      this.receiver = receiver;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit flags this call as a resume.
      this.label |= -2147483648;
      return this.receiver.onTimelineListButtonClicked(this);
   }
}
