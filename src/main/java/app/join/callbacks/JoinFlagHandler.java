/*
 * Function1 callback on a JoinViewModel: with classId 0 it flips the location-agreement relay, and
 * otherwise it fires a submit event once an auth request reports COMPLETE.
 */
package app.join.callbacks;

import booleans.BooleanUtils;

import app.common2.EventUtils;

import kotlin.jvm.functions.Function1;
import app.form.AuthRequestType;

import relay.BehaviorRelay;

import kotlin.Unit;
import show.grip.presentation.join.JoinViewModel;

public final class JoinFlagHandler implements Function1 {
   // Selects which of the merged handlers this instance runs.
   public final int classId;
   public final JoinViewModel viewModel;

   public JoinFlagHandler(JoinViewModel viewModel, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result;
      switch(this.classId) {
      case 0:
         BehaviorRelay relay = this.viewModel.useLocationAgreed;
         // Reads the relay's current value and pushes its opposite, ignoring the argument, so a
         // current true becomes false.
         relay.accept(!BooleanUtils.isTrue((Boolean)relay.value.get()));
         result = Unit.INSTANCE;
         break;
      default:
         // Any other AuthRequestType leaves the submit events untouched.
         if ((AuthRequestType)value == AuthRequestType.COMPLETE) {
            EventUtils.trigger(this.viewModel.submitEvents);
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
