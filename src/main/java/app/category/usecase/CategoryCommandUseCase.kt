/*
 * Holds a private CategoryHomeRepository passed through its constructor and declares no methods.
 */
package app.category.usecase

import app.category2.CategoryHomeRepository

internal class CategoryCommandUseCase(
    private val repository: CategoryHomeRepository,
)
