package briretix;

import androidx.lifecycle.j0_2;

import apierror.ApiException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.briretix.BrireTixViewModel;

/**
 * Coroutine error handler for email connect; it maps API status codes to different user-facing
 * outcomes.
 */
public final class BrireTixErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public final BrireTixViewModel viewModel;

	public BrireTixErrorHandler(final BrireTixViewModel viewModel) {
		super(CoroutineExceptionHandler.Key);
		this.viewModel = viewModel;
	}

	@Override
	public void handleException(@NotNull final CoroutineContext context, @NotNull final Throwable exception) {
		// Clears the progress indicator first so that no error path leaves the spinner showing.
		viewModel.progressState.postValue(false);
		final String message = viewModel.errorMessageConverter.getErrorMessage(exception);

		if (exception instanceof ApiException) {
			final ApiException apiException = (ApiException) exception;

			switch (apiException.code) {
				case 412:
					// On 412, relaunches in the view model scope with a fresh handler of this same
					// type, so a failure while showing the dialog is handled the same way.
					cB.h_2.c(j0_2.a(viewModel),
						new BrireTixErrorHandler(viewModel),
						null,
						new ShowChannelTalkDialogAction(viewModel, message, null),
						2
					);
					break;
				case 429:
					// On 429, closes the screen and shows the converted message as a toast.
					viewModel.navigator.dismiss();
					viewModel.brabeLia.observe(message);
					break;
				default:
					BrireTixViewModel.onConnectError(viewModel, exception);
					break;
			}
		} else {
			// Failures that are not API exceptions take the generic connect-error path.
			BrireTixViewModel.onConnectError(viewModel, exception);
		}
	}
}
