/*
 * Closes the recommendation view first, then opens the chosen recommended content with its
 * navigation args; both steps go through the view model's navigator.
 */
package app.rentenix.viewmodel

import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs

private class RecommendDisplayHandler(private val viewModel: RenteNixViewModel) : suspend (RecommendedContentsPlayNavDestFragmentArgs) -> Unit {
    override suspend fun invoke(it: RecommendedContentsPlayNavDestFragmentArgs) {
        val navigator = viewModel.getNavigator()
        navigator.closeRecommend()
        navigator.openRecommendContent(it)
    }
}
