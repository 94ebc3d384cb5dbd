package story.usecase

import app.story.repository.StoryRepository

/** Reloads one user's profile stories into the store that [GetStorySuggestions] reads. */
class LoadProfileStories(private val repository: StoryRepository) {
    /** With [showLoading] the story list shows as loading until the reload ends. */
    suspend fun fetch(userId: String, showLoading: Boolean) {
        if (showLoading) repository.setLoading(true)
        try {
            repository.refreshProfileStories(userId)
        } finally {
            if (showLoading) repository.setLoading(false)
        }
    }
}
