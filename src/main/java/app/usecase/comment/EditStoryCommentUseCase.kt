/*
 * Stores a StoryRepository from its constructor; the class defines no operations.
 */
package app.usecase.comment

import app.story.repository.StoryRepository

class EditStoryCommentUseCase(
    private val repository: StoryRepository,
)
