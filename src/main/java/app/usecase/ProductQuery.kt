package app.usecase

import app.data.ProductRepository

class ProductQuery(private val productRepository: ProductRepository) : SingleUseCase<ProductQuery.Param> {

    override fun invoke(param: Any?): Jy.A_2<*> {
        return execute((param as Param))
    }

    override fun execute(param: Param): Jy.A_2<List<Product>> {
        return productRepository.observeProductList(param.contentId, param.productId)
    }

    data class Param(val contentId: String, val productId: String?)

}
