/*
 * Coroutine exception handler for BrireTixViewModel2. It clears progress, converts the exception
 * to a message, then routes by ApiException code. Code 412 goes to showChannelTalkDialog, 429
 * closes the navigator and shows a toast, and anything else goes to onConnectError.
 */
package briretix;

import androidx.lifecycle.ViewModelKt;

import apierror.ApiException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.briretix.BrireTixViewModel2;

public final class BrireTixErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public final BrireTixViewModel2 viewModel;

	public BrireTixErrorHandler(final BrireTixViewModel2 viewModel) {
		super(CoroutineExceptionHandler.Key);
		this.viewModel = viewModel;
	}

	@Override
	public void handleException(@NotNull final CoroutineContext context, @NotNull final Throwable exception) {
		// Uses postValue rather than setValue because the handler may run off the main thread.
		viewModel.progressState.postValue(false);
		final String message = viewModel.errorMessageConverter.toMessage(exception);

		if (exception instanceof ApiException) {
			final ApiException apiException = (ApiException) exception;

			switch (apiException.getCode()) {
				case 412:
					// Launches a new coroutine in the view model's scope with a fresh handler of
					// this class, so failures while showing the dialog are routed here again.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
						new BrireTixErrorHandler(viewModel),
						CoroutineStart.DEFAULT,
						(scope, continuation) -> ShowChannelTalkDialogCoroutineKt.showChannelTalkDialog(viewModel, message, continuation)
					);
					break;
				case 429:
					viewModel.navigator.close();
					viewModel.commonBrabeLia.showTopPrimaryToast(message);
					break;
				default:
					BrireTixViewModel2.onConnectError(viewModel, exception);
					break;
			}
		} else {
			BrireTixViewModel2.onConnectError(viewModel, exception);
		}
	}
}
