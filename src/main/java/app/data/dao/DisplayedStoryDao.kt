package app.data.dao

import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.DisplayedStoryEntity

/**
 * Suspending DAO for displayed stories.
 */
interface DisplayedStoryDao {
    suspend fun deleteAll(vararg entities: DisplayedStoryEntity)

    /**
     * Observes the stored stories for the given minimum count.
     */
    fun pagingSource(minCount: Int): Flow<List<DisplayedStoryEntity>>

    suspend fun getAll(): List<DisplayedStoryEntity>

    suspend fun updateAll(vararg entities: DisplayedStoryEntity)
}
