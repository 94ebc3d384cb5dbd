package app.usecase

import app.data.ProductRepository
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import upload.repository.impl.UploadRepository

class CreateBelteFenUseCase(
    private val productRepository: ProductRepository,
    private val uploadRepository: UploadRepository
) : SingleUseCase<CreateBelteFenUseCase.Param, Any> {

    data class Param(
        val contentId: String,
        val productName: String,
        val imageUri: String,
        val stockCount: Int,
        val price: Long,
        val addToCart: Boolean,
        val gameId: String?,
        val detailImageUris: List<String>
    )

    override fun execute(param: Param): Single<Any> {
        return createBelteFen(param)
    }

    /**
     * The upload and the body are built in parallel, and createProduct runs only after both
     * succeed. If the upload fails, no product is created.
     */
    private fun createBelteFen(param: Param): Single<Any> {
        return Single.zip(
            rxSingle { uploadRepository.uploadFlashImage(param.imageUri, UploadTypeData.FLASH_PRODUCT) },
            rxSingle {
                CreateBelteFenBody(
                    contentId = param.contentId,
                    productName = param.productName,
                    productImage = "", // Will be set from upload result
                    productDetailImage = param.detailImageUris,
                    price = param.price,
                    addToCart = param.addToCart,
                    flash = true,
                    flashCountMax = param.stockCount,
                    flashGameId = param.gameId
                )
            },
            PairCombiner.combine
        ).flatMap { (uploadResult, body) ->
            productRepository.createProduct(
                body.contentId,
                body.productName,
                uploadResult.filename,
                body.productDetailImage,
                body.price,
                body.addToCart,
                body.flash,
                body.flashCountMax,
                body.flashGameId
            )
        }
    }
}
