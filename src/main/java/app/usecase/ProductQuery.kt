package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ProductRepository

class ProductQuery(private val productRepository: ProductRepository) : SingleUseCase<ProductQuery.Param> {

    override fun invoke(param: Any?): Single<*> {
        return execute((param as Param))
    }

    override fun execute(param: Param): Single<List<Product>> {
        return productRepository.observeProductList(param.contentId, param.productId)
    }

    data class Param(val contentId: String, val productId: String?)

}
