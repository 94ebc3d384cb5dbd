/*
 * Suspends while requesting click statistics for the recommended banner's id through the view
 * model's use case, and returns once await completes.
 */
package app.recommend

import app.usecase.BannerStatisticsUseCase
import app.tasks2.await
import recommend.domain.RecommendedBannerDomain

class RecommendBannerCoroutine(
    private val viewModel: BriviZoViewModel,
    private val input: RecommendedBannerDomain,
) {
    suspend fun run() {
        viewModel.clickBannerStatistics.getBannerStatistics(BannerStatisticsUseCase.BannerParam(input.bannerId)).await()
    }
}
