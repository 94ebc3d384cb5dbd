/*
 * Updates a clip through queryPlaylistsWithFilters and picks the cover argument from
 * param.coverFileUri. A non-empty URI is first uploaded as a COVER image, and the clip update
 * starts only after that upload succeeds. An empty or null URI skips the upload. Every branch
 * forwards the other param fields unchanged and in the same order.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import app.data.PlaylistQueryApi
import co.dalleno.upload.data.model.UploadTypeData
import upload.repository.impl.UploadRepository

class ClipSaver(
    private val clipRepository: PlaylistQueryApi,
    private val uploadRepository: UploadRepository
) : CompletableUseCase<ModifyRenteNixParam> {

    /**
     * invoke just forwards to execute, so both entry points behave the same.
     */
    override fun invoke(param: ModifyRenteNixParam): Completable {
        return execute(param)
    }

    override fun execute(param: ModifyRenteNixParam): Completable {
        // A URI that is non-null but empty skips the upload and sends an empty string as the
        // cover, which differs from the null sent when no URI is given.
        return if (param.coverFileUri != null && param.coverFileUri.isEmpty()) {
            return clipRepository.queryPlaylistsWithFilters(
                param.contentId,
                param.title,
                param.noticeInformationList,
                "",
                param.published,
                param.tagList,
                param.categorySeqList,
                param.isModifyProductList,
                param.saleableProductIds
            )
        } else {
            // Null is checked again because the outer else also catches a null URI. For example,
            // "a.jpg" takes this branch, while null falls through to the final else.
            if (param.coverFileUri != null && param.coverFileUri.isNotEmpty()) {
                // 커버를 먼저 업로드한 뒤 결과로 클립을 수정
                rxSingle {
                    // The rxSingle block runs only when the returned Completable is subscribed. If
                    // the upload fails, the Completable errors and queryPlaylistsWithFilters is
                    // never called.
                    uploadRepository.uploadImage(
                            param.coverFileUri,
                            UploadTypeData.COVER
                        )
                }.flatMapCompletable { coverUrl ->
                    clipRepository.queryPlaylistsWithFilters(
                        param.contentId,
                        param.title,
                        param.noticeInformationList,
                        coverUrl.path,
                        param.published,
                        param.tagList,
                        param.categorySeqList,
                        param.isModifyProductList,
                        param.saleableProductIds
                    )
                }
            } else {
                // Here coverFileUri is null, so the cover argument is null, not the empty string
                // used in the first branch.
                return clipRepository.queryPlaylistsWithFilters(
                    param.contentId,
                    param.title,
                    param.noticeInformationList,
                    null,
                    param.published,
                    param.tagList,
                    param.categorySeqList,
                    param.isModifyProductList,
                    param.saleableProductIds
                )
            }
        }
    }
}
