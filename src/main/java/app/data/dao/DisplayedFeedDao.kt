package app.data.dao

import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.DisplayedFeedEntity

/**
 * Feed rows that have been displayed, observed as a flow.
 */
interface DisplayedFeedDao {

    suspend fun insertFeeds(vararg feeds: DisplayedFeedEntity)

    suspend fun deleteFeeds(vararg feeds: DisplayedFeedEntity)

    fun getFlow(count: Int): Flow<List<DisplayedFeedEntity>>

    suspend fun getByKey(): List<DisplayedFeedEntity>
}
