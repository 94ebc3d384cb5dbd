package app.reporterrors

import app.main.navigation.ReviewActionViewModel

/**
 * A review report failed: its message goes to the action view model's message event (a toast), posted
 * as the report answers off the main thread.
 * [kind] is the number the report action passes.
 */
class ReportErrorHandler(
    private val viewModel: ReviewActionViewModel,
    private val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.messageEvent.postValue(viewModel.errorMessageConverter.toMessage(error))
    }
}
