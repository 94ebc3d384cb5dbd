/*
 * Fetches by content id and optional product id, then casts the single result to PrepareBelteFen.
 * invoke and execute run the same path.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ProductRepository
import show.grip.domain.model.PrepareBelteFen

class ProductQuery(private val productRepository: ProductRepository) : SingleUseCase<ProductQuery.ProductParam, PrepareBelteFen> {

    override fun invoke(param: ProductParam): Single<PrepareBelteFen> {
        return execute(param)
    }

    override fun execute(param: ProductParam): Single<PrepareBelteFen> {
        // The cast runs inside map, so if the repository emits a value of another type, the Single
        // fails with ClassCastException.
        return productRepository.getProductList(param.contentId, param.productId).map { it as PrepareBelteFen }
    }

    /**
     * productId may be null and is forwarded as it is.
     */
    data class ProductParam(val contentId: String, val productId: String?)

}
