package app.usecase

import api.contentqna.StatApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.ShareData

/**
 * Records that a shared link was opened (the inflow statistics of a share): the kind of thing
 * shared, its id, where it was shared from, who shared it and this device's SDK user id.
 * The kind goes to the server as [ShareData.ShareType]'s position in its declaration.
 */
class ShareUseCase(private val statApi: StatApi) {

    fun build(param: ShareParam): Completable = Completable.fromPublisher(
        statApi.recordInflow(
            param.shareType.ordinal,
            param.shareId,
            param.sharedFrom,
            param.referrerUniqueId,
            param.sdkUserId,
        ).toFlowable<Unit>()
    )

    data class ShareParam(
        val shareType: ShareData.ShareType,
        val shareId: String,
        val sharedFrom: Int,
        val referrerUniqueId: String?,
        val sdkUserId: String?,
    )
}
