/*
 * Coroutine exception handler that only logs failures through Timber under the login tag; nothing
 * is rethrown or shown to the user.
 */
package app.login.idpassword;

import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class IdPasswordLoginLogHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    
    /**
     * Pass CoroutineExceptionHandler.Key so that coroutines find this handler.
     */
    public IdPasswordLoginLogHandler(CoroutineContext.Key<?> key) {
        super(key);
    }
    
    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable exception) {
        final Timber.Forest logger = Timber.Forest;
        // Timber's tag covers only the next log call, so it must come right before e.
        logger.tag("IdPasswordLogin");
        logger.e(exception);
    }
}
