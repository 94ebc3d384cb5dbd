/*
 * Only keeps a public story repository reference; it has no methods.
 */
package story.usecase

import app.story.repository.StoryRepository

class StoryUseCase9(val repository: StoryRepository)
