/*
 * Pages shorts for one tag, whose id a Dagger assisted factory passes in at creation; the key flow
 * and each page load both go to the tag repository with that id.
 */
package shorts.usecase

import app.shorts.repository.TagShortsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TagShortsPagingUseCase @AssistedInject constructor(
    private val shortsRepository: TagShortsRepository,
    @Assisted private val tagId: Int,
) : ShortsPagingUseCase() {
    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> =
        shortsRepository
            .observeTagShorts(tagId)
            .map { it.map { i -> ShortsKeyDomain(i.shortsId, i.coverUrl) } }

    override suspend fun loadInternal() {
        shortsRepository.loadTagShortsList(tagId)
    }

    /**
     * Callers build instances here with a tag id, while the repository comes from the graph.
     */
    @AssistedFactory
    interface TagShortsPagingFactory {
        fun create(tagId: Int): TagShortsPagingUseCase
    }
}
