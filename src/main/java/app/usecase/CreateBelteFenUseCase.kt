/*
 * Creates a product in three steps. It uploads the main image and builds a request body from
 * Param, then calls createProduct once both are ready. The uploaded path takes the place of the
 * body's empty image path. If either zipped source fails, the whole Single fails and createProduct
 * is never called.
 */
package app.usecase

import app.data.ProductRepository
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.rx3.rxSingle
import show.grip.data.api.apis.CreateBelteFenBody
import upload.UploadResultData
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

    /**
     * Nothing runs until the returned Single is subscribed, because each rxSingle block starts
     * only on subscription.
     */
    override fun execute(param: Param): Single<Any> {
        return createBelteFen(param)
    }

    /**
     * Only the main image is uploaded here. The detail image URIs reach createProduct as given,
     * copied into a new ArrayList.
     */
    private fun createBelteFen(param: Param): Single<Any> {
        // zip emits only after both sources succeed. The body block just builds a data class, so
        // the upload is what sets the wait.
        return Single.zip(
            rxSingle { uploadRepository.uploadFlashImage(param.imageUri, UploadTypeData.FLASH_PRODUCT) },
            rxSingle {
                CreateBelteFenBody(
                    contentId = param.contentId,
                    productName = param.productName,
                    imagePath = "", // Will be set from upload result
                    stockCount = param.stockCount,
                    price = param.price,
                    addToCart = param.addToCart,
                    gameId = param.gameId,
                    detailImagePathList = param.detailImageUris
                )
            },
            BiFunction<UploadResultData, CreateBelteFenBody, Pair<UploadResultData, CreateBelteFenBody>> { uploadResult, body ->
                Pair(uploadResult, body)
            }
        ).flatMap { (uploadResult, body) ->
            productRepository.createProduct(
                body.contentId,
                body.productName,
                uploadResult.path,
                body.stockCount,
                body.price,
                body.addToCart,
                body.gameId,
                ArrayList(param.detailImageUris)
            )
        }
    }
}
