package usecase

import app.data.ProductRepository
import javax.inject.Provider

/**
 * Holds the repository provider the product tag view model builds its paged product list
 * (`ProductListUseCase2`) from.
 */
class ProductListUseCase2Factory(val productRepositoryProvider: Provider<ProductRepository>)
