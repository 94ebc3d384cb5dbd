/*
 * Updates a live room from Param and then updates the live order with the same notice list. The
 * cover that is sent depends on two fields: with no local file, null is sent; with a file but no
 * coverPath, the file is uploaded through UploadRepository and the returned path is used;
 * otherwise coverPath is sent as is. The order update starts only after the chosen room update
 * completes.
 */
package app.usecase

import app.data.LiveRepository
import app.usecase.CreateLiveUseCase.Param
import co.dalleno.upload.data.model.UploadTypeData
import kotlinx.coroutines.rx3.rxSingle
import show.grip.domain.model.LiveType
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.SellerTip
import upload.repository.impl.UploadRepository

class CreateLiveUseCase(
        private val uploadRepository: UploadRepository,
        private val galnoToRepository: LiveRepository
) : CompletableUseCase<Param> {

    override operator fun invoke(params: Param) = execute(params)

    /**
     * onErrorComplete hides order update failures, so only upload or room update errors reach
     * subscribers; a failed room update also skips the order update.
     */
    override fun execute(param: Param) =
        (if (param.coverFileUri.isNullOrEmpty()) {
            // A null or empty coverFileUri takes precedence, so null is sent as the cover even
            // when coverPath is set.
            galnoToRepository.updateLiveRoom(
                    param.liveType, param.title, param.noticeInformationList,
                    param.sellerTipList, null, param.tagList,
                    param.productIds, param.location
            )
        } else if (param.coverPath.isNullOrEmpty()) {
            // A local cover file without an uploaded path is uploaded first
            rxSingle { uploadRepository.uploadImage(param.coverFileUri, UploadTypeData.COVER).path }
                    .flatMapCompletable { coverPath ->
                        galnoToRepository.updateLiveRoom(
                                param.liveType, param.title, param.noticeInformationList,
                                param.sellerTipList, coverPath, param.tagList,
                                param.productIds, param.location
                        )
                    }
        } else {
            galnoToRepository.updateLiveRoom(
                    param.liveType, param.title, param.noticeInformationList,
                    param.sellerTipList, param.coverPath, param.tagList,
                    param.productIds, param.location
            )
        }).andThen(galnoToRepository.updateLiveOrder(param.noticeInformationList).onErrorComplete())

    data class Param(
            val liveType: LiveType,
            val title: String?,
            val noticeInformationList: List<NoticeInformation>?,
            val sellerTipList: List<SellerTip>?,
            val coverFileUri: String?,
            val coverPath: String?,
            val tagList: List<String>?,
            val productIds: List<String>?,
            val location: Location?
    )
}
