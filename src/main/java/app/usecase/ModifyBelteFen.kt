/*
 * Resolves a product's main image and detail images to paths, uploading local uris, then passes
 * those paths with the other fields to createProductOrder. Both image sets are zipped, so the
 * order call waits for every upload, and any failed upload fails the Completable.
 */
package app.usecase

import android.net.Uri
import app.data.ProductRepository
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.rx3.rxSingle
import upload.repository.impl.UploadRepository

class ModifyBelteFen(private val productRepository: ProductRepository, private val uploadRepository: UploadRepository) :
    CompletableUseCase<ModifyBelteFen.Param> {

    /**
     * Holds either a local uri to upload or an existing url. The main image uses the uri first,
     * while detail images use the url first.
     */
    data class ImageParam(val uri: Uri?, val url: String?)

    data class Param(
        val contentId: String,
        val productId: String,
        val belteFenImage: ImageParam,
        val productName: String,
        val stockCount: Int,
        val price: Long,
        val detailImages: List<ImageParam>
    )

    override fun execute(param: Param): Completable {
        // A local uri is uploaded first; otherwise the existing url is used
        val productImagePath = with(param.belteFenImage) {
            uri?.let {
                // rxSingle turns the suspending upload into a Single, so the upload starts only
                // when the Single is subscribed.
                rxSingle {
                    uploadRepository.uploadFlashImage(uri.toString(), UploadTypeData.FLASH_PRODUCT)
                }.map { uploaded -> uploaded.path }
            } ?: Single.just(url)
        }

        // Detail images keep their url when present and are uploaded otherwise
        val detailImagePaths = param.detailImages.map { detailImage ->
            detailImage.url?.let { Single.just(it) } ?: rxSingle {
                uploadRepository.uploadFlashImage(detailImage.uri.toString(), UploadTypeData.FLASH_PRODUCT_DETAIL)
            }.map { uploaded -> uploaded.path }
        }.let { detailImagePathSingles ->
            if (detailImagePathSingles.isEmpty()) {
                // Single.zip over no sources emits no list, so an empty list is given directly and
                // the order call still runs.
                Single.just(emptyList())
            } else {
                Single.zip(detailImagePathSingles) {
                    // zip hands the results over as an Object array. The cast keeps them as
                    // strings in input order and drops any entry that is not a string.
                    it.mapNotNull { single -> single as? String }
                }
            }
        }

        return Single.zip(productImagePath, detailImagePaths, BiFunction { productImageUrl, productDetailUrls ->
            Pair(productImageUrl, productDetailUrls)
        })
            .flatMapCompletable { (productImageUrl, productDetailUrls) ->
                productRepository.createProductOrder(
                    param.contentId,
                    param.productId,
                    productImageUrl,
                    param.productName,
                    param.stockCount,
                    param.price,
                    productDetailUrls
                )
            }
    }
}
