/*
 * When invoked, runs the login use case for the stored email and code, sending success to
 * EmailAuthCompleteAction and failures to the view model's error handler.
 */
package emailAuth

import errorhandling.ViewModelErrorHandler
import io.reactivex.rxjava3.kotlin.addTo
import app.dispatch.ConsumerAdapter
import show.grip.presentation.emailauth.EmailAuthFragment
import app.usecase.EmailAuthParam

internal class EmailAuthLoginAction(
    private val fragment: EmailAuthFragment,
    private val email: String,
    private val authCode: String,
) : () -> Unit {

    override fun invoke() {
        // The subscription joins the view model's disposables, so disposing them drops a login
        // still in flight.
        fragment.emailAuthViewModel
            .let { viewModel ->
                viewModel.loginUseCase.execute(EmailAuthParam(email, authCode, true))
                    .subscribe(
                        EmailAuthCompleteAction(viewModel, 0),
                        ConsumerAdapter(11, ViewModelErrorHandler(viewModel))
                    )
                    .addTo(viewModel.disposables)
            }
    }
}
