/*
 * Continuation for the receiver's static maybeUpdateVodProductTimeSpots call: on resume it records
 * the outcome in result and calls that method again with itself, which picks up from the saved
 * label.
 */
package app.rentenix.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "show.grip.presentation.contentplay.rentenix.viewmodel.RenteNixViewModel$ContentPlayerControlViewEventReceiverImpl",
   f = "RenteNixViewModel.kt",
   l = {1627},
   m = "maybeUpdateVodProductTimeSpots"
)
public final class MaybeUpdateVodProductTimeSpotsContinuation extends ContinuationImpl {
   public RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl L$0;
   public int label;
   public Object result;
   // Receiver passed back on every resume, fixed at construction.
   public final RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl receiver;

   public MaybeUpdateVodProductTimeSpotsContinuation(RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl receiver, Continuation continuation) {
      super(continuation);
      this.receiver = receiver;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Integer.MIN_VALUE marks label as a resume, so the called method can reuse this object
      // instead of making a new one.
      this.label |= -2147483648;
      return RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl.maybeUpdateVodProductTimeSpots(this.receiver, this);
   }
}
