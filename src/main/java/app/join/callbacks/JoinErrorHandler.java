/*
 * Coroutine exception handler that passes every uncaught error from a coroutine carrying it to the
 * JoinViewModel's handleError. Registering under CoroutineExceptionHandler.Key is what lets the
 * coroutine machinery find it in a context.
 */
package app.join.callbacks;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.join.JoinViewModel;

public final class JoinErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final JoinViewModel viewModel;

   public JoinErrorHandler(JoinViewModel viewModel) {
      super(CoroutineExceptionHandler.Key);
      this.viewModel = viewModel;
   }

   @Override
   public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
      this.viewModel.handleError(error);
   }
}
