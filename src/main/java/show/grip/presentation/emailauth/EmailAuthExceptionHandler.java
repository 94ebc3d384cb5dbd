/*
 * Coroutine exception handler that logs each throwable it receives through Timber under the tag
 * EmailAuthViewModel and does nothing else with it.
 */
package show.grip.presentation.emailauth;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class EmailAuthExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
      Timber.Forest tree = Timber.Forest;
      // Timber applies a tag only to the next log call on the same thread, so the tag must be set
      // immediately before e().
      tree.tag("EmailAuthViewModel");
      tree.e(throwable);
   }

   public EmailAuthExceptionHandler(CoroutineContext.Key<?> key) {
      super(key);
   }
}
