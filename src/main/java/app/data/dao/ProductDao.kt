/*
 * Keeps product rows in step with review-detail data through an update-then-insert upsert.
 * Subclasses supply updateProduct, which returns how many rows it changed, and insertProduct.
 * upsertProductReview decides by that count alone whether a new row is needed.
 */
package app.data.dao

import show.grip.data.database.entities.ProductEntity
import show.grip.data.database.entities.ReviewDetailProductTuple

abstract class ProductDao {
  public abstract fun updateProduct(
      productId: String,
      contentId: String?,
      name: String,
      imageUrl: String?,
      price: String,
      reviewScore: Float,
      reviewCount: Int,
      live: Boolean,
      discountRate: String?,
  ): Int

  public abstract fun insertProduct(product: ProductEntity)

  // Inserts a new product when no existing row was updated.
  public open fun upsertProductReview(product: ReviewDetailProductTuple) {
    val productId: String = product.productId
    val name: String = product.name
    val price: String = product.price
    val _result: Int = updateProduct(
      productId,
      product.contentId,
      name,
      product.imageUrl,
      price,
      product.reviewScore,
      product.reviewCount,
      product.live,
      product.discountRate,
    )
    // Zero means no stored row was changed, so the tuple is copied into a new entity, and any
    // nonzero count skips the insert.
    if (_result == 0) {
      // ProductEntity takes its fields in a different order from updateProduct: discountRate and
      // live come before reviewScore, and contentId comes last.
      insertProduct(ProductEntity(product.productId,product.name,product.imageUrl,
          product.price,product.discountRate,product.live,product.reviewScore,
          product.reviewCount,product.contentId))
    }
  }
}
