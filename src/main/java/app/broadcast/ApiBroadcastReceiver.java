package app.broadcast;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * [ApiBroadcastReceiver] is a coroutine exception handler that acts as a coroutine context element.
 * It receives a coroutine context and a [Throwable] exception as arguments and
 * logs the exception under the "ApiBroadcastReceiver" tag.
 */
public final class ApiBroadcastReceiver extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

      /**
       * Only logs the throwable under the class tag; it is neither rethrown nor acted on.
       */
      @Override
      public void handleException(@NotNull CoroutineContext context, @NotNull final Throwable exception) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("ApiBroadcastReceiver");
            logger.e(exception);
      }

      /**
       * The key identifies this element within the coroutine context.
       */
      public ApiBroadcastReceiver(CoroutineContext.Key<?> key) {
            super(key);
      }
}
