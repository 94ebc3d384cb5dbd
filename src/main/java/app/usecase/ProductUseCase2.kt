/*
 * Holds a ProductRepository reference only, and declares no methods or supertypes.
 */
package app.usecase

import app.data.ProductRepository

class ProductUseCase2(
    private val productRepository: ProductRepository
)
