/*
 * Coroutine exception handler, registered under CoroutineExceptionHandler.Key, that sends every
 * uncaught exception straight to BrireTixViewModel2.onConnectError.
 */
package briretix;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.briretix.BrireTixViewModel2;

public final class BrireTixExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public final BrireTixViewModel2 viewModel;

	public BrireTixExceptionHandler(final BrireTixViewModel2 viewModel) {
		super(CoroutineExceptionHandler.Key);
		this.viewModel = viewModel;
	}

	@Override
	public void handleException(@NotNull final CoroutineContext context, @NotNull final Throwable exception) {
		// Unlike BrireTixErrorHandler, this handler resets no progress and gives ApiException
		// codes no special routing.
		BrireTixViewModel2.onConnectError(viewModel, exception);
	}
}
