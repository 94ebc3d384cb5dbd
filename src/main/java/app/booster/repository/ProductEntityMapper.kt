/*
 * Converts a cached booster product entity into BoosterProductData through a function reference
 * whose receiver must be the BoosterProductData companion.
 */
package app.booster.repository

import co.dalleno.booster.data.model.BoosterProductData
import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.booster.data.source.local.model.BoosterProductEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Maps BoosterProductEntity to BoosterProductData. */
internal class ProductEntityMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    sig,
    flags,
), (Any?) -> Any? {

    override fun invoke(entity: Any?): Any? {
        val product = entity as BoosterProductEntity
        return (receiver as BoosterProductData.Companion).let {
            // The arguments are positional, so their order must match the BoosterProductData
            // constructor: store id, type, name, price, description, image path. The stored type
            // code is resolved with BoosterTypeData.fromCode.
            BoosterProductData(
                product.storeProductId,
                BoosterTypeData.fromCode(product.type),
                product.name,
                product.price,
                product.description,
                product.imagePath,
            )
        }
    }
}
