package app.feed3

import show.grip.data.database.entities.DisplayedStoryEntity

// Stores each buffered batch of displayed stories.
class DisplayedStoriesBufferSuspend(
    val owner: StatisticsRepositoryImpl,
) : suspend (List<DisplayedStoryEntity>) -> Unit {
    /**
     * The list is spread into a varargs insert; an empty list inserts nothing.
     */
    override suspend fun invoke(stories: List<DisplayedStoryEntity>) {
        owner.displayedStoryDao.insertAll(*stories.toTypedArray())
    }
}
