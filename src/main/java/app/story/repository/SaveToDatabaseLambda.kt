/*
 * Replaces the stored stories for one entry. Deleting by the timestamp runs before the insert, so
 * the old rows go and the new ones stay.
 */
package app.story.repository

import co.dalleno.story.data.source.local.database.model.StoryEntity

class SaveToDatabaseLambda(
    private val repository: StoryRepositoryImpl,
    private val timestamp: Long,
    private val stories: List<StoryEntity>
) {
    suspend operator fun invoke() {
        repository.storyDao.apply {
            deleteStoriesByEntryId(timestamp)
            insertAll(stories)
        }
    }
}
