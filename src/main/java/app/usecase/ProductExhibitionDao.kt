/*
 * Holds a ProductRepository as a private constructor property; the class declares no members that
 * use it.
 */
package app.usecase

import app.data.ProductRepository

class ProductExhibitionDao(private val repository: ProductRepository)
