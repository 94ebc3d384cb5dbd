package show.grip.presentation.emailauth;

import exceptions.ExceptionHandlerElement;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

import coroutines.AbstractContextElement;
import coroutines.CoroutineContext;

/**
 * Coroutine exception handler that logs uncaught failures under the EmailAuthViewModel tag; it
 * does not rethrow.
 */
public final class EmailAuthExceptionHandler extends AbstractContextElement implements ExceptionHandlerElement {
   @Override
   public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
      Timber.Tree tree = Timber.Forest;
      // Tag is set just before logging so the error line carries this screen's name.
      tree.tag("EmailAuthViewModel");
      tree.error(throwable);
   }

   public EmailAuthExceptionHandler(CoroutineContext.Key key) {
      super(key);
   }
}
