package app.recommend;

import app.coroutine.ExceptionHandlerElement;
import app.coroutine.context.AbstractContextElement;
import app.coroutine.context.CoroutineContext;
import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine exception handler that sends errors to the view model and then logs them.
 */
public final class BriviZoErrorHandler extends AbstractContextElement implements ExceptionHandlerElement {

    public final BriviZoViewModel viewModel;

    public BriviZoErrorHandler(BriviZoViewModel viewModel) {
        // Registers under the exception-handler key, so the coroutine context finds this element
        // as its handler.
        super(ExceptionHandlerElement.Key.INSTANCE);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable e) {
        // The error reaches the view model's errors channel before it is logged.
        this.viewModel.errors.send(e);
        Timber.Forest tree = Timber.Forest;
        // The tag is set on the shared default tree just before the error line.
        tree.tag("BriviZo");
        tree.e(e);
    }
}
