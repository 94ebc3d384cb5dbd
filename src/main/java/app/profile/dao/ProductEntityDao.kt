/*
 * Only writes product entities; nothing here reads or deletes them.
 */
package app.profile.dao

import co.dalleno.profile.data.source.local.model.ProductEntity

abstract class ProductEntityDao {
  abstract suspend fun insertProduct(entity: ProductEntity)
}
