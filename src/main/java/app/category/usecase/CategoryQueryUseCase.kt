/*
 * Holds a private CategoryHomeRepository passed through its constructor and declares no methods.
 */
package app.category.usecase

import app.category2.CategoryHomeRepository

internal class CategoryQueryUseCase(
    private val repository: CategoryHomeRepository,
)
