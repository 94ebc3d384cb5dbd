/*
 * Exposes the StoryRepository it is given as a public read-only property and does nothing else.
 */
package profile4

import app.story.repository.StoryRepository

class GetProfileStoriesHolder(
    val repository: StoryRepository
)
