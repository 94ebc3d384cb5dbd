package categoryhome

import app.category.usecase.ObserveCategories
import app.category2.CategoryHomeRepository
import app.category4.CategoryHomeDomain
import kotlinx.coroutines.flow.Flow

/** The category home's use cases on its repository: fetch the categories, observe the stored ones. */
class CategoryHome(private val repository: CategoryHomeRepository) {
    suspend fun updateCategories() = repository.updateCategories()

    fun observeCategories(): Flow<CategoryHomeDomain> = ObserveCategories(repository.observeCategories())
}
