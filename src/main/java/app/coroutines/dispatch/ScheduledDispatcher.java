/*
 * An abstract main-thread dispatcher that implements Delay but sends timeout callbacks to the
 * coroutines library's DefaultExecutor; subclasses must still supply dispatching and delayed
 * resumption.
 */
package app.coroutines.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public abstract class ScheduledDispatcher extends MainCoroutineDispatcher implements Delay {
    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        // The returned handle cancels the block through DefaultExecutor, not through this
        // dispatcher.
        return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }
}
