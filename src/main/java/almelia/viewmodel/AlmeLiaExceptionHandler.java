package almelia.viewmodel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine exception handler that logs uncaught errors under the "AlmeLiaView" tag and does
 * not rethrow.
 */
public final class AlmeLiaExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public AlmeLiaExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable th) {
        Timber.Forest logTree = Timber.Forest;
        logTree.tag("AlmeLiaView");
        logTree.e(th);
    }
}
