/*
 * Holds one StoryRepository, shaped like StoryRepositoryHolder.
 */
package story.upload2

import app.story.repository.StoryRepository

class StoryRepositoryHolderAlt(
    val repository: StoryRepository
)
