package app.feed3

import show.grip.data.database.entities.DisplayedStoryEntity

// Deletes each buffered batch of displayed stories.
class DisplayedStoriesBufferSuspend(
    val owner: StatisticsRepositoryImpl,
) : suspend (List<DisplayedStoryEntity>) -> Unit {
    /**
     * The list is spread into a varargs delete; an empty list deletes nothing.
     */
    override suspend fun invoke(stories: List<DisplayedStoryEntity>) {
        owner.displayedStoryDao.deleteAll(*stories.toTypedArray())
    }
}
