package app.join.callbacks;

import androidx.lifecycle.ViewModelKt;

import apierror.ApiException;

import coroutinecore.AbstractContextElement;
import coroutinecore.CoroutineContext;

import coroutines.CoroutineLauncher;
import coroutines.ExceptionHandlerElement;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.join.JoinViewModel;

/**
 * Coroutine exception handler for the join flow that maps API error codes to different screens.
 */
public final class JoinLoginErrorHandler extends AbstractContextElement implements ExceptionHandlerElement {
   public final JoinViewModel viewModel;

   public JoinLoginErrorHandler(JoinViewModel viewModel) {
      super(ExceptionHandlerElement.Key.INSTANCE);
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
      JoinViewModel viewModel = this.viewModel;
      // The flag is reset before branching so every error path leaves it false.
      viewModel.compositeDisposable.set(false);
      if (error instanceof ApiException) {
         ApiException apiException = (ApiException)error;
         int code = apiException.code;
         // 410 shows the error and closes the screen.
         if (code == 410) {
            JoinViewModel.logAndShowError(viewModel, error);
            viewModel.navigator.finish();
         } else if (code == 408) {
            // 408 shows the converted message through the nickname subject instead of a generic
            // error.
            String message = viewModel.errorMessageConverter.getErrorMessage(error);
            viewModel.nicknameSubject.postValue(message);
         } else if (code == 412) {
            // 412 opens a dialog in a new coroutine in the view model scope, with JoinErrorHandler
            // catching its failures.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new JoinErrorHandler(viewModel), null, new ShowMaxAccountsPerPhoneDialogCoroutine(viewModel, viewModel.errorMessageConverter.getErrorMessage(error), null), 2);
         } else {
            JoinViewModel.logAndShowError(viewModel, error);
         }
      } else {
         // Errors that are not API errors always fall back to the generic log-and-show path.
         JoinViewModel.logAndShowError(viewModel, error);
      }

   }
}
