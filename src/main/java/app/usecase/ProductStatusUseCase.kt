package app.usecase

import app.data.ProductRepository

/** Takes a product off the signed-in user's wish list (the wish list screen holds it; nothing calls it yet). */
class ProductStatusUseCase(private val productRepository: ProductRepository)
