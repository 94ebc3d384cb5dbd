package app.usecase2

import app.model7.DisplayedFeedDomain
import kotlinx.coroutines.flow.Flow

/**
 * Stores the tags a user picked, and the stories and feeds shown on screen until their statistics
 * are sent (the statistics repository; `app.feed3`'s `StatisticsRepositoryImpl` pieces implement it
 * over the displayed story and feed tables).
 */
interface TagRepository {
    suspend fun removeShares(tags: List<String>)

    /** The ids of the displayed stories, each time at least [bufferCount] are stored. */
    fun getDisplayedStoriesWithBuffer(bufferCount: Int): Flow<List<String>>

    /** The displayed feeds, each time at least [bufferCount] are stored. */
    fun getDisplayedFeedsWithBuffer(bufferCount: Int): Flow<List<DisplayedFeedDomain>>

    suspend fun getDisplayedStories(): List<String>?

    suspend fun getDisplayedFeeds(): List<DisplayedFeedDomain>?

    suspend fun sendStoryStatistics(storyIds: List<String>)

    suspend fun sendFeedStatistics(feeds: List<DisplayedFeedDomain>)
}
