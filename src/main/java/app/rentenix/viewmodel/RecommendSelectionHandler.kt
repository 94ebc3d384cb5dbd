/*
 * For each selected recommendation, asks the navigator to close the recommendation view and only
 * then open that content with the given args.
 */
package app.rentenix.viewmodel

import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs

private class RecommendSelectionHandler(private val viewModel: RenteNixViewModel) : suspend (RecommendedContentsPlayNavDestFragmentArgs) -> Unit {
    override suspend fun invoke(it: RecommendedContentsPlayNavDestFragmentArgs) {
        val navigator = viewModel.getNavigator()
        navigator.closeRecommend()
        navigator.openRecommendContent(it)
    }
}
