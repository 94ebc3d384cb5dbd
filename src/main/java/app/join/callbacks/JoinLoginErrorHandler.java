/*
 * Coroutine exception handler for the join login step. It clears loading, gives ApiException codes
 * 410, 408 and 412 their own reactions, and sends everything else to handleError.
 */
package app.join.callbacks;

import androidx.lifecycle.ViewModelKt;

import apierror.ApiException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.join.JoinViewModel;

public final class JoinLoginErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final JoinViewModel viewModel;

   public JoinLoginErrorHandler(JoinViewModel viewModel) {
      super(CoroutineExceptionHandler.Key);
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
      JoinViewModel viewModel = this.viewModel;
      // Cleared first so that every branch, including the fallbacks, stops the loading indicator.
      viewModel.getLoading().postValue(false);
      if (error instanceof ApiException) {
         ApiException apiException = (ApiException)error;
         int code = apiException.getCode();
         if (code == 410) {
            viewModel.handleError(error);
            // Code 410 both reports the error and clears the navigator's privacy event.
            viewModel.getNavigator().clearPrivacyEvent();
         } else if (code == 408) {
            String message = viewModel.getErrorMessageConverter().getErrorMessage(error);
            // Code 408 shows the converted message under the nickname field instead of going
            // through handleError.
            viewModel.getNicknameErrorText().postValue(message);
         } else if (code == 412) {
            String message = viewModel.getErrorMessageConverter().getErrorMessage(error);
            // The dialog runs in a new viewModelScope coroutine guarded by JoinErrorHandler, so a
            // failure there reaches handleError rather than this handler.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), new JoinErrorHandler(viewModel), CoroutineStart.DEFAULT, (scope, continuation) -> ShowMaxAccountsPerPhoneDialogCoroutineKt.showMaxAccountsPerPhoneDialogCoroutine(viewModel, message, continuation));
         } else {
            viewModel.handleError(error);
         }
      } else {
         viewModel.handleError(error);
      }

   }
}
