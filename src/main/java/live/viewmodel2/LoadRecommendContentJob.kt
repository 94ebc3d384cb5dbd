/*
 * Takes a recommendation derived from recommendStateFlow and returns early on null. Otherwise it
 * hands the recommendation's tabSeq to the shared recommended-content view model's selectedTabSeq.
 */
package live.viewmodel2

import show.grip.presentation.contentplay.RecommendedContentSharedViewModel

class LoadRecommendContentJob(
    private val viewModel: LiveViewModel,
) {

    suspend fun run() {
        val recommend = fB.i_2.q(viewModel.recommendStateFlow) ?: return
        val model: RecommendedContentSharedViewModel = viewModel.recommendedContentViewModel
        model.selectedTabSeq.f(recommend.tabSeq)
    }

}
