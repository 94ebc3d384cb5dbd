/*
 * Loads one page of stories identified by lastId, optionally scoped to accountId, as a Flow of
 * StoryDomain lists.
 */
package story.usecase

import app.story.domain.StoryDomain
import app.story.repository.StoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetStories @javax.inject.Inject constructor(
    val repository: StoryRepository
) {

    suspend operator fun invoke(
        lastId: Int,
        accountId: String?
    ): Flow<List<StoryDomain>> {
        // Each list the repository emits for this page is converted item by item with
        // StoryDomainMapper.fromData.
        return repository.getStoriesPage(lastId, accountId)
            .map { list -> list.map(StoryDomain.StoryDomainMapper::fromData) }
    }

}
