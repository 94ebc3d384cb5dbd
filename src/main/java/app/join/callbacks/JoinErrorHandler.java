package app.join.callbacks;

import coroutinecore.AbstractContextElement;
import coroutinecore.CoroutineContext;

import coroutines.ExceptionHandlerElement;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.join.JoinViewModel;

/**
 * Fallback coroutine exception handler that logs and shows every error the same way.
 */
public final class JoinErrorHandler extends AbstractContextElement implements ExceptionHandlerElement {
   public final JoinViewModel viewModel;

   public JoinErrorHandler(JoinViewModel viewModel) {
      super(ExceptionHandlerElement.Key.INSTANCE);
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
      // No code-specific handling here, unlike JoinLoginErrorHandler.
      JoinViewModel.logAndShowError(this.viewModel, error);
   }
}
