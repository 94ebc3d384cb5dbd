package app.category2

import app.category.CategoryHomeData
import kotlinx.coroutines.flow.Flow

/**
 * Category home data: updateCategories fetches the categories and replaces the stored tables;
 * observeCategories emits the stored lives, product tags and themes together.
 */
interface CategoryHomeRepository {
    suspend fun updateCategories()

    fun observeCategories(): Flow<CategoryHomeData>
}
