/*
 * Function1 callback on a JoinViewModel: classId 0 sets its compositeDisposable flag to true and
 * ignores the argument, and any other id applies a SearchSuggest to the nickname and message
 * LiveData.
 */
package app.join.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import app.model7.SearchSuggest;

import kotlin.Unit;
import show.grip.presentation.join.JoinViewModel;

public final class JoinUiStateHandler implements Function1 {
   // Selects which of the merged handlers this instance runs.
   public final int classId;
   public final JoinViewModel viewModel;

   public JoinUiStateHandler(JoinViewModel viewModel, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result;
      switch(this.classId) {
      case 0:
         this.viewModel.compositeDisposable.set(true);
         result = Unit.INSTANCE;
         break;
      default:
         // The argument must be a SearchSuggest, or the cast throws.
         SearchSuggest suggest = (SearchSuggest)value;
         JoinViewModel viewModel = this.viewModel;
         viewModel.nicknameText.postValue(suggest.suggest);
         MutableLiveData<CharSequence> errorMessage = viewModel.errorMessage;
         String text = suggest.backgroundImageUrl;
         // A null backgroundImageUrl is posted as an empty string, so observers of errorMessage
         // never receive null.
         errorMessage.postValue(text == null ? "" : text);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
