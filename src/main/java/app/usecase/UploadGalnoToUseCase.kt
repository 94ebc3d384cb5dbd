/*
 * Sends live room details through createLiveRoom after resolving the cover argument. An empty
 * cover URI sends an empty string, and no URI sends null. A non-empty URI reuses coverPath when
 * one is present, or else uploads the file and uses the returned path. Once the room call
 * completes, the notice order is updated, and any failure in that step is swallowed.
 */
package app.usecase

import app.data.LiveRepository
import co.dalleno.upload.data.model.UploadTypeData
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import upload.repository.impl.UploadRepository

class UploadGalnoToUseCase(
    private val uploadRepository: UploadRepository,
    private val galnoToRepository: LiveRepository
) : CompletableUseCase<UploadGalnoToUseCase.Param> {

    /**
     * coverFileUri selects the branch in execute, and coverPath is read only when that URI is
     * non-empty.
     */
    data class Param(
        val liveId: String,
        val title: String?,
        val noticeInformationList: List<NoticeInformation>?,
        val coverFileUri: String?,
        val coverPath: String?,
        val tagList: List<String>?,
        val categorySeqList: List<Long>? = null,
        val location: Location?,
        val isLocationDeleted: Boolean,
        val isModifyProductList: Boolean,
        val saleableProductIds: List<String>
    )

    override fun execute(param: Param): Completable {
        val completable = when {
            // A non-null but empty URI sends an empty cover string, unlike the null sent when
            // there is no URI.
            param.coverFileUri != null && param.coverFileUri.isEmpty() -> {
                galnoToRepository.createLiveRoom(
                    param.liveId,
                    param.title,
                    param.noticeInformationList,
                    "",
                    param.tagList,
                    param.categorySeqList,
                    param.location,
                    param.isLocationDeleted,
                    param.isModifyProductList,
                    param.saleableProductIds
                )
            }
            param.coverFileUri != null && param.coverFileUri.isNotEmpty() -> {
                // When coverPath is already present it is sent as is and no upload happens.
                if (param.coverPath.isNullOrEmpty().not()) {
                    galnoToRepository.createLiveRoom(
                        param.liveId,
                        param.title,
                        param.noticeInformationList,
                        param.coverPath,
                        param.tagList,
                        param.categorySeqList,
                        param.location,
                        param.isLocationDeleted,
                        param.isModifyProductList,
                        param.saleableProductIds
                    )
                } else {
                    // rxSingle runs the suspend upload only when the Completable is subscribed. If
                    // the upload fails, the chain errors and createLiveRoom is skipped.
                    rxSingle {
                        uploadRepository.uploadImage(
                            param.coverFileUri, UploadTypeData.COVER
                        ).path
                    }.flatMapCompletable {
                        galnoToRepository.createLiveRoom(
                            param.liveId,
                            param.title,
                            param.noticeInformationList,
                            it,
                            param.tagList,
                            param.categorySeqList,
                            param.location,
                            param.isLocationDeleted,
                            param.isModifyProductList,
                            param.saleableProductIds
                        )
                    }
                }
            }
            else -> {
                // This branch is reached only when coverFileUri is null; the cover goes out as
                // null whatever coverPath holds.
                galnoToRepository.createLiveRoom(
                    param.liveId,
                    param.title,
                    param.noticeInformationList,
                    null,
                    param.tagList,
                    param.categorySeqList,
                    param.location,
                    param.isLocationDeleted,
                    param.isModifyProductList,
                    param.saleableProductIds
                )
            }
        }

        /**
         * andThen starts the order update only after the room call succeeds. onErrorComplete turns
         * a failed update into completion, while a room-call failure still propagates.
         */
        return completable.andThen(
            galnoToRepository.updateLiveOrder(param.noticeInformationList)
                .onErrorComplete()
        )
    }
}
