package live.viewmodel2

import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs

/**
 * A suspending function that passes the given recommended-content args straight to the binding
 * model's navigateToRecommendedContent.
 */
class NavigateRecommendedAdapter2(
    private val bindingModel: LiveViewModel.LiveInteractionBindingModel
) : suspend (RecommendedContentsPlayNavDestFragmentArgs) -> Unit {
    override suspend fun invoke(p1: RecommendedContentsPlayNavDestFragmentArgs) {
        bindingModel.navigateToRecommendedContent(p1)
    }
}
