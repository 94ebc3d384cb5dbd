package category.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import co.dalleno.category.home.data.source.local.model.CategoryLiveEntity
import kotlinx.coroutines.flow.Flow

/** The category home's stored CategoryLiveEntitys: replaceAll swaps the whole table in one transaction; observeAll emits it on each change. */
@Dao
interface CategoryLiveDao {
    @Insert
    suspend fun insertAll(entities: List<CategoryLiveEntity>)

    @Query("DELETE FROM CategoryLiveEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM CategoryLiveEntity")
    fun observeAll(): Flow<List<CategoryLiveEntity>>

    @Transaction
    suspend fun replaceAll(entities: List<CategoryLiveEntity>) {
        deleteAll()
        insertAll(entities)
    }
}
