package category.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import co.dalleno.category.home.data.source.local.model.CategoryThemeEntity
import kotlinx.coroutines.flow.Flow

/** The category home's stored CategoryThemeEntitys: replaceAll swaps the whole table in one transaction; observeAll emits it on each change. */
@Dao
interface CategoryThemeDao {
    @Insert
    suspend fun insertAll(entities: List<CategoryThemeEntity>)

    @Query("DELETE FROM CategoryThemeEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM CategoryThemeEntity")
    fun observeAll(): Flow<List<CategoryThemeEntity>>

    @Transaction
    suspend fun replaceAll(entities: List<CategoryThemeEntity>) {
        deleteAll()
        insertAll(entities)
    }
}
