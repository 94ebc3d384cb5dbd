package app.usecase

import app.data.StatsApi
import game.type.CurationType
import javax.inject.Inject

/** Builds the discover media play screen's paging use case for one media tab, starting media and curation type. */
class DiscoverMediaPlayPagingUseCaseFactory @Inject constructor(private val repository: StatsApi) {
    fun create(tabSeq: Long, mediaId: String, curationType: CurationType): MediaDiscoverUseCase =
        MediaDiscoverUseCase(repository, tabSeq, mediaId, curationType)
}
