/*
 * Suspends while the member repository increases the share count for the shared item id within the
 * current live.
 */
package live.viewmodel2

import show.grip.domain.model.ShareData

class IncreaseShareCountJob(
    private val viewModel: LiveViewModel,
    private val shareData: ShareData.Param,
) {

    suspend fun run() {
        viewModel.memberRepositoryHolder.repository.increaseShareCount(
            shareData.id,
            viewModel.liveId
        )
    }

}
