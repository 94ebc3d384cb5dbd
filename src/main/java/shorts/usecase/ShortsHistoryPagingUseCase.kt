/*
 * Pages shorts history: load asks the repository for the latest history, and getShortsKeys maps
 * the repository's history flow into keys, so results arrive through that flow.
 */
package shorts.usecase

import app.shorts.repository.ShortsHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShortsHistoryPagingUseCase(
    private val repository: ShortsHistoryRepository,
) : ShortsPagingUseCase() {
    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> =
        repository
            .getShortsHistoryFlow()
            .map { it.map { i -> ShortsKeyDomain(i.shortsId, i.coverUrl) } }

    override suspend fun loadInternal() {
        repository.loadShortsHistoryListLatest()
    }
}
