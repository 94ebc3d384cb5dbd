package live.viewmodel2

/**
 * Forwards each Throwable it receives to the view model's handleError.
 */
class HandleErrorAdapter9(
    private val viewModel: LiveViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.handleError(p1)
    }
}
