package category.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntity
import kotlinx.coroutines.flow.Flow

/** The category home's stored CategoryProductTagEntitys: replaceAll swaps the whole table in one transaction; observeAll emits it on each change. */
@Dao
interface CategoryProductTagDao {
    @Insert
    suspend fun insertAll(entities: List<CategoryProductTagEntity>)

    @Query("DELETE FROM CategoryProductTagEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM CategoryProductTagEntity")
    fun observeAll(): Flow<List<CategoryProductTagEntity>>

    @Transaction
    suspend fun replaceAll(entities: List<CategoryProductTagEntity>) {
        deleteAll()
        insertAll(entities)
    }
}
