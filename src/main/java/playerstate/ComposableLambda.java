/*
 * Restart callback that a composition invokes with a Composer to re-run one of three composables,
 * chosen by kind. Kind 0 calls PlayerState2.trackPlayState, kind 1 calls
 * ProductCardsKt.drawBadges, and any other value calls ConnectLiveReservationScreen.DoneContent.
 * receiver and argument must have the types that the chosen branch casts to, or a
 * ClassCastException is thrown.
 */
package playerstate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose2.ProductCardsKt;

import app.domain.ProductDomain;

import live.reservation.ReservationCallbacks;
import live.reservation.ReservationState;

import app.compose.ui.ConnectLiveReservationScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableLambda implements Function2 {
   public final int kind;
   public final Object receiver;
   public final Object argument;
   /**
    * Changed bits captured when the callback was built; each branch sets the low bit and passes
    * them through updateChangedFlags in place of the changed value given to invoke.
    */
   public final int changedFlags;

   public ComposableLambda(Object receiver, int changedFlags, int kind, Object argument) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      Integer changed = (Integer) changedObject;
      switch (this.kind) {
         case 0: {
            // Unboxes changed, so a null value throws NullPointerException.
            changed.intValue();
            PlayerState2 playerState = (PlayerState2) this.receiver;
            Function1 onStateChange = (Function1) this.argument;
            int flags = this.changedFlags;
            // Example: changedFlags 6 becomes 6 | 1 = 7 before updateChangedFlags.
            playerState.trackPlayState(onStateChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            changed.getClass();
            androidx.compose.ui.f_2 element = (androidx.compose.ui.f_2) this.receiver;
            ProductDomain product = (ProductDomain) this.argument;
            int flags = this.changedFlags;
            ProductCardsKt.drawBadges(element, product, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return Unit.INSTANCE;
         }
         // Every kind other than 0 and 1, negatives included, lands here.
         default: {
            changed.intValue();
            ReservationState.Done doneState = (ReservationState.Done) this.receiver;
            ReservationCallbacks callbacks = (ReservationCallbacks) this.argument;
            int flags = this.changedFlags;
            ConnectLiveReservationScreen.DoneContent(doneState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
