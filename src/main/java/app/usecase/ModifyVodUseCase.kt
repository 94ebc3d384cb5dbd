/*
 * Saves edits to a VOD entry, uploading a new cover image first when one is given. All three
 * branches send the same ModifyRenteNixParam fields to searchWithFilters and differ only in the
 * cover argument: an empty string, null, or the uploaded path. The Completable finishes when that
 * call does.
 */
package app.usecase

import app.data.SearchApi
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Completable
import upload.repository.impl.UploadRepository
import co.dalleno.upload.data.model.UploadTypeData

// vod 정보수정
class ModifyVodUseCase(
    private val vodRepository: SearchApi,
    private val uploadRepository: UploadRepository
) : CompletableUseCase<ModifyRenteNixParam> {

    override fun execute(param: ModifyRenteNixParam): Completable {
        return with(param) {
            when {
                // Must stay ahead of the isNullOrEmpty branch, which also matches an empty string;
                // here an empty URI is sent on as "" rather than null.
                coverFileUri != null && coverFileUri.isEmpty() -> {
                    vodRepository.searchWithFilters(
                        contentId,
                        title,
                        noticeInformationList,
                        "",
                        published,
                        tagList,
                        categorySeqList,
                        isModifyProductList,
                        saleableProductIds
                    )
                }
                // Only a null URI reaches this branch, since the empty case was taken above, and
                // null goes as the cover argument.
                coverFileUri.isNullOrEmpty() -> {
                    vodRepository.searchWithFilters(
                        contentId,
                        title,
                        noticeInformationList,
                        null,
                        published,
                        tagList,
                        categorySeqList,
                        isModifyProductList,
                        saleableProductIds
                    )
                }
                else -> {
                    // A non-empty URI lands here, and coverFileUri is smart-cast to non-null
                    // because isNullOrEmpty returned false. rxSingle runs the suspend upload when
                    // subscribed, and if the upload throws, the Completable fails without calling
                    // searchWithFilters.
                    rxSingle {
                        uploadRepository.uploadImage(
                            coverFileUri,
                            UploadTypeData.COVER
                        )
                    }.flatMapCompletable {
                        // Runs only after the upload succeeds, passing its path in the cover
                        // position.
                        vodRepository.searchWithFilters(
                            contentId,
                            title,
                            noticeInformationList,
                            it.path,
                            published,
                            tagList,
                            categorySeqList,
                            isModifyProductList,
                            saleableProductIds
                        )
                    }
                }
            }
        }
    }
}
