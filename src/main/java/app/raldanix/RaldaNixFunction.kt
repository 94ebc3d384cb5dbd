/*
 * Ignores its Boolean input and starts a one-off paging fetch for the view model's contentId,
 * passing forceRefresh along.
 */
package app.raldanix

class RaldaNixFunction(
    val viewModel: RaldaNixViewModel,
    val forceRefresh: Boolean
) : (Boolean) -> Any {
    override fun invoke(p1: Boolean): Any = viewModel.run {
        boosterUseCases.raldaNixPagingUseCase.fetchOnce(contentId, forceRefresh)
    }
}
