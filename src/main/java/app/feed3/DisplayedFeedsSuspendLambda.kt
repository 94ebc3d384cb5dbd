package app.feed3

import show.grip.data.database.entities.DisplayedFeedEntity

class DisplayedFeedsSuspendLambda(private val repository: StatisticsRepositoryImpl) : suspend (List<DisplayedFeedEntity>) -> Unit {
	override suspend fun invoke(list: List<DisplayedFeedEntity>) {
		val displayedFeedDao = repository.displayedFeedDao
		// The list becomes an array so it can be spread into the vararg deleteFeeds.
		val entities = list.toTypedArray()
		displayedFeedDao.deleteFeeds(*entities)
		return
	}
}
