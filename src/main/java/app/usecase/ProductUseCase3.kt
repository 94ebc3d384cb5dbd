/*
 * Keeps the ProductRepository passed to its constructor as a private field.
 */
package app.usecase

import app.data.ProductRepository

class ProductUseCase3(private val productRepository: ProductRepository) {
}
