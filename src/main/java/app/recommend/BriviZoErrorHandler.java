/*
 * Coroutine exception handler that publishes each uncaught error to the view model's errors flow,
 * then logs it through Timber under the "BriviZo" tag.
 */
package app.recommend;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

public final class BriviZoErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final BriviZoViewModel viewModel;

    public BriviZoErrorHandler(BriviZoViewModel viewModel) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element when it looks up a handler in a context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable e) {
        // tryEmit returns at once without suspending, which suits handleException because it is
        // not a suspending function.
        this.viewModel.getErrors().tryEmit(e);
        Timber.Forest tree = Timber.Forest;
        // A Timber tag applies only to the next log call, so it is set immediately before logging
        // the error.
        tree.tag("BriviZo");
        tree.e(e);
    }
}
