/*
 * Function1 callback bound to a JoinViewModel whose classId picks one of two actions: setting all
 * seven join agreement relays from a Boolean, or posting a selected gender id.
 */
package app.join.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import show.grip.presentation.join.JoinViewModel;

public final class JoinBooleanHandler implements Function1 {
   // Selects which of the merged handlers this instance runs.
   public final int classId;
   public final JoinViewModel viewModel;

   public JoinBooleanHandler(JoinViewModel viewModel, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result;
      switch(this.classId) {
      case 0:
         // The negation of the argument goes to every relay, so true turns all seven off and false
         // turns them all on; a null argument fails on unboxing.
         Boolean agreed = ((Boolean)value).booleanValue() ^ true;
         JoinViewModel viewModel = this.viewModel;
         viewModel.useServiceAgreed.accept(agreed);
         viewModel.privacyPolicyAgreed.accept(agreed);
         viewModel.allowPaidService.accept(agreed);
         viewModel.useLocationAgreed.accept(agreed);
         viewModel.receivedMarketingAgreed.accept(agreed);
         viewModel.olderThan14Years.accept(agreed);
         viewModel.collectionPolicyAgreed.accept(agreed);
         result = Unit.INSTANCE;
         break;
      default:
         Integer genderId = (Integer)value;
         JoinViewModel target = this.viewModel;
         // postValue lets this run off the main thread; the argument must be an Integer.
         target.genderSelectedId.postValue(genderId);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
