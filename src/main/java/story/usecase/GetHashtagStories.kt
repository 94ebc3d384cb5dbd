/*
 * Fetches the stories for a hashtag from StoryRepository and maps every item of each emitted list
 * to StoryDomain.
 */
package story.usecase

import app.story.domain.StoryDomain
import app.story.repository.StoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHashtagStories @javax.inject.Inject constructor(
    val repository: StoryRepository
) {

    suspend operator fun invoke(hashtag: String): Flow<List<StoryDomain>> {
        return repository.getHashtagStories(hashtag)
            .map { list -> list.map(StoryDomain.StoryDomainMapper::fromData) }
    }

}
