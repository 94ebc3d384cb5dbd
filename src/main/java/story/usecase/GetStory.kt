/*
 * Looks up one story by id in the repository and returns it as a domain model, or null when none
 * is found.
 */
package story.usecase

import app.story.domain.StoryDomain
import app.story.domain.StoryDomain.StoryDomainMapper
import app.story.repository.StoryRepository

class GetStory(private val repository: StoryRepository) {
    suspend operator fun invoke(storyId: String): StoryDomain? {
        // fromData runs only when the repository returns a non-null result, so a missing story
        // yields null and the mapper is never called.
        return repository.fetchStory(storyId)?.let {
            StoryDomainMapper.fromData(it)
        }
    }
}
