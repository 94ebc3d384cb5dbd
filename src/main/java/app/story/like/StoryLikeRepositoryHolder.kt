/*
 * Holds one StoryRepository reference in a single public property.
 */
package app.story.like

import app.story.repository.StoryRepository

class StoryLikeRepositoryHolder(
    val repository: StoryRepository
)
