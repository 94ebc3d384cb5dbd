/*
 * Keeps a StoryRepository reference as a public property, nothing else.
 */
package story.usecase

import app.story.repository.StoryRepository

class StoryRepositoryWrapper(val repository: StoryRepository)
