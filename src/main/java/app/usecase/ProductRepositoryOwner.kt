/*
 * Wraps one ProductRepository, readable through repository and set only at construction.
 */
package app.usecase

import app.data.ProductRepository

class ProductRepositoryOwner(
    val repository: ProductRepository
)
