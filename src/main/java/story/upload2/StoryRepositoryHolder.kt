/*
 * Wraps a single StoryRepository under the repository property.
 */
package story.upload2

import app.story.repository.StoryRepository

class StoryRepositoryHolder(
    val repository: StoryRepository
)
